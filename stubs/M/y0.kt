// Stands in for the bottom sheet's state: a real snapshot state of its visibility; `b` hides the sheet.
package M

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

open class y0(visible: Boolean = false) : MutableState<Boolean> by mutableStateOf(visible) {
    suspend fun b() {
        value = false
    }
}

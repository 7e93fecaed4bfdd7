package app.mediapicker

import androidx.compose.runtime.MutableState
import app.settings.ScreenContext

/** Back from a shown screen ([kind] 1): clears the state that shows it. */
class ScreenStateAction(private val owner: ScreenContext, private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Other kinds do nothing; the cast lets a state of any type be cleared.
        if (kind == 1) (state as MutableState<Any?>).value = null
    }
}

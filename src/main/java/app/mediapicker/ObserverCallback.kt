package app.mediapicker

import androidx.compose.runtime.MutableState
import app.settings.ScreenContext

/** Receives an observed value; [kind] 0 shows the page background ([state]) once it has loaded. */
class ObserverCallback(private val owner: ScreenContext, private val state: MutableState<Boolean>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Only a Boolean true shows it; null or any other value hides it.
        if (kind == 0) state.value = value == true
    }
}

package app.state

import androidx.compose.runtime.State

/** Reads of the screen's shared states. */
object ScreenStates {
    /** The tracked height in pixels. */
    @JvmStatic
    fun readHeight(state: State<*>): Int = (state.value as Number).toInt()
}

package app.ui

import androidx.compose.runtime.MutableState

/** Shows or hides what [state] controls. */
fun setVisible(state: MutableState<Boolean>, visible: Boolean) {
    // Writing the state recomposes its readers, and writing the same value triggers nothing.
    state.value = visible
}

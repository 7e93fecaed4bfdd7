package app.ui

/** Shows or hides what [state] controls. */
fun setVisible(state: P.Y<Boolean>, visible: Boolean) {
    state.value = visible
}

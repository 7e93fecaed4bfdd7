package app.mediapicker

import app.settings.ScreenContext

/** Back from a shown screen ([kind] 1): clears the state that shows it. */
class ScreenStateAction(private val owner: ScreenContext, private val state: P.Y<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 1) (state as P.Y<Any?>).value = null
    }
}

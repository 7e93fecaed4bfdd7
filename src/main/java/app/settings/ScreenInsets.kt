package app.settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/**
 * Heights kept clear of the page, in px: a fixed and an optional inset (each set from a view's
 * height) and the status bar; [refresh] publishes their sum as [bottom].
 */
class ScreenInsets {
    val fixedInset = Height()
    val optionalInset = Height()
    val statusBar = Height()
    /**
     * Compose state, so readers of bottom recompose when refresh changes it.
     */
    var bottom by mutableIntStateOf(0)
        private set

    fun refresh() {
        // statusBar is not part of the sum; e.g. fixed 120 and optional 40 give 160.
        bottom = fixedInset.height() + optionalInset.height()
    }

    class Height {
        private var value by mutableIntStateOf(0)
        /**
         * Setting a height leaves bottom as it was until refresh is called.
         */
        fun g(height: Int) {
            value = height
        }
        fun height() = value
    }
}

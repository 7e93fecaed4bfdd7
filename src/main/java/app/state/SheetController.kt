package app.state

import androidx.compose.runtime.MutableState

/**
 * The media picker sheet's controller: [dismiss] hides it, [reset] clears the kinds the page asked
 * for, [finish] marks the page's file request as handed to a picker (so closing the sheet does not
 * answer it), and [audioRequested] marks an audio recording as asked for.
 */
class SheetController(private val shown: MutableState<Boolean>, private val kinds: List<MutableState<Boolean>>) {
    /**
     * Only finish sets this, and once true it stays true for this controller.
     */
    var finished = false
        private set
    val audioRequested = Flag()

    fun dismiss() {
        shown.value = false
    }

    fun reset() {
        kinds.forEach { it.value = false }
    }

    fun finish() {
        finished = true
    }

    /** A flag that [k] sets to its update only while it still holds the expected value. */
    class Flag {
        var value: Boolean? = null
            private set

        @Synchronized
        fun k(expect: Boolean?, update: Boolean) = (value == expect).also { if (it) value = update }
    }
}

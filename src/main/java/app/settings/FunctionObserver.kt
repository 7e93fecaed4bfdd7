package app.settings

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to [block]. */
class FunctionObserver(val kind: Int, private val block: (Any?) -> Unit) : Observer<Any?> {
    /**
     * Every value, null included, reaches block.
     */
    override fun onChanged(value: Any?) = block(value)
}

package app.settings

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to [block]; [kind] tells the call sites apart. */
class ObserverAdapter<T>(val kind: Int, private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = block(value)
}

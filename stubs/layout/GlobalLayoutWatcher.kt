// Stands in for a global layout listener class of a library: runs its action on each global layout.
package layout

import android.view.ViewTreeObserver

class GlobalLayoutWatcher(private val action: () -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() = action()
}

package app.swipe

import app.settings.WebRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** While refresh is off, a pull that gets through only ends the spinner. */
class IdleRefreshListener(val kind: Int, val layout: WebRefreshLayout) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Clearing isRefreshing stops the spinner without loading anything.
        layout.isRefreshing = false
    }
}

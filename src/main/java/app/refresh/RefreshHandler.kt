package app.refresh

import app.settings.ScreenContext
import app.settings.WebRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** A pull reloads the page and ends the spinner; [kind] tells the call sites apart. */
class RefreshHandler(val screen: ScreenContext, val kind: Int, val layout: WebRefreshLayout) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        screen.webView?.reload()
        // The spinner stops at once, not when the reload finishes.
        layout.isRefreshing = false
    }
}

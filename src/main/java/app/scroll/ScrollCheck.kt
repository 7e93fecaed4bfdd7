package app.scroll

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.settings.ScreenContext

/** A pull may start only when the page is scrolled to its top. */
class ScrollCheck(val kind: Int, val screen: ScreenContext) : SwipeRefreshLayout.OnChildScrollUpCallback {
    /**
     * With no WebView this reads 0, so a pull is allowed.
     */
    override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?) = (screen.webView?.scrollY ?: 0) > 0
}

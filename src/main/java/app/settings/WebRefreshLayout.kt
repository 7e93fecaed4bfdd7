/*
 * Exposes SwipeRefreshLayout's child-scroll callback under another name, so a caller can decide
 * when a pull may start a refresh.
 */
package app.settings

import android.content.Context
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The pull-to-refresh layout around the WebView. */
class WebRefreshLayout(context: Context) : SwipeRefreshLayout(context) {
    fun setCanChildScrollUpCallback(callback: SwipeRefreshLayout.OnChildScrollUpCallback?) =
        setOnChildScrollUpCallback(callback)
}

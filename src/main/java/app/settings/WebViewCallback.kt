package app.settings

import android.content.res.Configuration
import android.view.View
import app.util.DelayedViewRunnable

class WebViewCallback(
    private val owner: WebViewController,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * The kind fixed at construction selects how value is cast; a value of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val v = value as View
                // delay is in seconds and is multiplied to milliseconds; for example, 3 gives 3000
                // ms.
                owner.handler.postDelayed(DelayedViewRunnable(owner, 4, v), owner.delay * 1000L)
            }
            1 -> {
                // The null-safe cast allows null progress, which does not equal 100 and is
                // ignored.
                val progress = value as Int?
                if (progress == 100) {
                    // Only react once per newly finished URL
                    if (owner.lastUrl == null || owner.lastUrl != owner.screenContext.webView!!.url) {
                        app.settings.WebViewController.updateForUrl(owner, owner.screenContext.webView!!.url)
                        owner.lastUrl = owner.screenContext.webView!!.url
                    }
                }
            }
            else -> {
                // Any configuration change reapplies the settings for the current URL, without
                // deduplication.
                val newConfig = value as Configuration?
                app.settings.WebViewController.updateForUrl(owner, owner.screenContext.webView!!.url)
            }
        }
    }
}

package app.settings

import android.os.Handler
import android.os.Looper
import org.json.JSONObject

/** Applies the per-URL settings when a page finishes or the configuration changes. */
class WebViewController(val screenContext: ScreenContext, val callbacks: Events) {
    fun interface Events {
        fun onEvent(values: String)
    }

    /**
     * This is bound to the main looper, so delayed runnables run on the UI thread whatever thread
     * posts them.
     */
    val handler = Handler(Looper.getMainLooper())
    /** Seconds before delayed runnables fire. */
    val delay: Int get() = screenContext.config?.delay ?: 0
    var lastUrl: String? = null

    companion object {
        /** Picks the menu whose regex matches the URL and, after the delay, sends the URL's settings as an event. */
        fun updateForUrl(owner: WebViewController, url: String?) {
            // Without a config, nothing is sent and the menu keeps its previous value.
            val config = owner.screenContext.config ?: return
            // A null regex or URL never matches. containsMatchIn finds the pattern anywhere in the
            // URL, not only as the whole.
            fun matches(regex: String?) = regex != null && url != null && Regex(regex).containsMatchIn(url)
            // The first matching menu wins, so list order sets precedence. When none matches, the
            // menu becomes null and the menu row disappears.
            val menu = config.menus?.firstOrNull { matches(it.regex) }
            owner.screenContext.menu.value = menu
            val values = JSONObject().put("url", url)
                .put("connectPage", matches(config.connectPage?.regex))
                .put("openWindow", config.multiWindow?.openWindow.orEmpty().any { matches(it.regex) })
                .put("closeWindow", config.multiWindow?.closeWindow.orEmpty().any { matches(it.regex) })
                .put("menu", menu?.let { JSONObject(AppSettings.json.encodeToString(MenusItems.serializer(), it)) })
            // The delay is in seconds: a delay of 2 posts after 2000 ms, and no config delay posts
            // at once.
            owner.handler.postDelayed(DelayedRunnable(owner, values.toString(), 0), owner.delay * 1000L)
        }
    }
}

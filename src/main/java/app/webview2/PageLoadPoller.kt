/*
 * Runnable with two modes: kind 0 clears the owner's pending flag, while any other kind polls the
 * web view's load progress. Polling reposts itself on the main looper every 100 ms until progress
 * reaches 70, then clears checking, pendingUrl and loading and reloads the navigator if the
 * no-internet screen is current.
 */
package app.webview2

import android.os.Handler
import android.os.Looper
import app.settings.ScreenContext
import web.PollState

class PageLoadPoller(val owner: PollState, val kind: Int) : Runnable {

    override fun run() {

        when (kind) {
            0 -> {
                owner.pending = false
            }

            else -> {
                val screen = owner.screen as ScreenContext
                val webView = screen.webView

                // Throws if the screen has no web view; a progress of exactly 70 counts as loaded.
                if (webView!!.progress >= 70) {
                    owner.checking = false
                    owner.pendingUrl = null

                    if (screen.navigator?.currentEntry()?.screenName == "noInternetScreen") {
                        screen.navigator?.reload()
                    }

                    owner.loading = false
                } else {
                    // Check again in 100 ms until the page is at least 70% loaded
                    Handler(Looper.getMainLooper())
                        .postDelayed(PageLoadPoller(owner, 1), 100)
                }
            }
        }
    }

}

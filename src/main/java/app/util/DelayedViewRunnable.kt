package app.util

import android.view.View
import app.settings.WebViewController

/** Sets the view's visibility to the given one (View.VISIBLE, INVISIBLE = 4 or GONE) when it runs. */
class DelayedViewRunnable(val owner: WebViewController, val visibility: Int, val view: View) : Runnable {
    override fun run() {
        // This must run on the main thread, as view changes require.
        view.visibility = visibility
    }
}

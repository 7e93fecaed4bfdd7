/*
 * Sets up downloads for the page's web view: construction fetches the system DownloadManager and
 * registers a WebViewListener, built with this instance, as the web view's download listener.
 */
package app.webview2

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import app.listeners.WebViewListener
import app.settings.ScreenContext
import org.json.JSONObject

class DownloadController(
    val dataObject: ScreenContext
) {
    var downloadUrl: String? = null
    var downloadIntent: Intent? = null
    val downloadManager: DownloadManager
    var lastDownloadId: Long = -11L
    val downloadInfo = JSONObject()

    init {
        val context = dataObject.context
        downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val webView = dataObject.webView
        // When no web view is attached yet, no listener is registered.
        webView?.setDownloadListener(WebViewListener(1, this))
    }

}

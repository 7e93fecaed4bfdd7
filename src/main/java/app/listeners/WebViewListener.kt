/*
 * Handles a page download by building a DownloadManager request that saves the file to the public
 * Downloads folder and shows a notification on completion. The request is enqueued with the
 * controller's manager, and the URL, file name and returned id are recorded on the controller.
 * DownloadNotificationManager later matches completion broadcasts against that lastDownloadId.
 */
package app.listeners

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.webkit.DownloadListener
import android.webkit.URLUtil
import app.webview2.DownloadController

/** The WebView's download listener; kind 1 queues the download with the owner DownloadController. */
class WebViewListener(val kind: Int, val owner: Any) : DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // The kind is not checked, so the owner must be a DownloadController or this cast throws.
        val controller = owner as DownloadController
        // The name is guessed from the URL, Content-Disposition and MIME type, and is used as both
        // the title and the file name.
        val name = URLUtil.guessFileName(url, contentDisposition, mimetype)
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType(mimetype)
            .addRequestHeader("User-Agent", userAgent)
            .setTitle(name)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
        controller.downloadUrl = url
        // Each new download replaces the last id, so only the newest one is matched on completion.
        controller.lastDownloadId = controller.downloadManager.enqueue(request)
        controller.downloadInfo.put("url", url).put("name", name).put("id", controller.lastDownloadId)
    }
}

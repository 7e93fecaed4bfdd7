/*
 * Listens for DownloadManager completion broadcasts for the controller's most recent download. It
 * registers itself when constructed, then on each broadcast ignores other ids, reads the
 * download's status from the manager, and passes the id and status to the listener.
 */
package app.notifications

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.webview2.DownloadController

/** Reports the end of the controller's last download to [listener] with its id and status. */
class DownloadNotificationManager(val controller: DownloadController?, val listener: (Long, Int) -> Unit) :
    BroadcastReceiver() {
    init {
        // With no controller or context, nothing is registered and no broadcast arrives.
        controller?.dataObject?.context?.let {
            ContextCompat.registerReceiver(
                it, this, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED,
            )
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        // A missing id extra reads as -1, which never matches, so such broadcasts are dropped
        // along with those for other downloads.
        if (controller == null || id != controller.lastDownloadId) return
        val cursor = controller.downloadManager.query(DownloadManager.Query().setFilterById(id))
        // use closes the cursor; when no row is found, the download is reported as STATUS_FAILED.
        val status = cursor.use {
            if (it.moveToFirst()) it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            else DownloadManager.STATUS_FAILED
        }
        listener(id, status)
    }
}

package app.mediapicker

import android.app.DownloadManager

/** Writes a finished download into [done] (whether it succeeded) and [downloadId]; [mode] 0 is the only one. */
class DownloadStateListener(val done: P.Y<Any?>, val downloadId: P.Y<Any?>, val mode: Int) : (Long, Int) -> Unit {
    override fun invoke(id: Long, status: Int) {
        downloadId.value = id
        done.value = status == DownloadManager.STATUS_SUCCESSFUL
    }
}

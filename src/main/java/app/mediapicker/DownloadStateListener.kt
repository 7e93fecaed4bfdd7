package app.mediapicker

import android.app.DownloadManager
import androidx.compose.runtime.MutableState

/** Writes a finished download into [done] (whether it succeeded) and [downloadId]; [mode] 0 is the only one. */
class DownloadStateListener(val done: MutableState<Any?>, val downloadId: MutableState<Any?>, val mode: Int) : (Long, Int) -> Unit {
    override fun invoke(id: Long, status: Int) {
        downloadId.value = id
        // Any other status, including STATUS_FAILED for a missing row, stores false.
        done.value = status == DownloadManager.STATUS_SUCCESSFUL
    }
}

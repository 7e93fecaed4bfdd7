package app.webview2

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

/** Handles the result of the launcher registered with this kind (see PermissionHandler's init). */
class PermissionResultCallback(val handler: PermissionHandler, val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            // File results answer the page's waiting file input, once.
            1, 2, 4, 5, 8 -> {
                // One Uri, a list or an array all become an array, and null passes through as "no
                // files".
                val uris = when (result) {
                    is Uri -> arrayOf<Uri?>(result)
                    is List<*> -> result.map { it as Uri? }.toTypedArray()
                    else -> result as Array<Uri?>?
                }
                handler.pendingFileCallback?.onReceiveValue(uris)
                // The callback is cleared after answering, so the same file input is never
                // answered twice.
                handler.pendingFileCallback = null
            }
            // Camera: grant or deny the page's pending media request.
            6 -> handler.pendingPermissionRequest?.let {
                // Only true grants, and it grants every resource the page asked for. False or null
                // denies.
                if (result == true) it.grant(it.resources) else it.deny()
                handler.pendingPermissionRequest = null
            }
            // The permission is granted when any requested location permission is true. A null
            // result sends "null".
            12 -> handler.sendEvent("location", "granted", (result as Map<*, *>?)?.containsValue(true).toString())
            10 -> handler.sendEvent("notification", "granted", result.toString())
            else -> handler.sendEvent("permission", "granted", result.toString())
        }
    }
}

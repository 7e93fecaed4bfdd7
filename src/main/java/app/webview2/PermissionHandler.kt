/*
 * Registers the activity-result launchers that the web view screen uses for permissions and media
 * picking, each tied to a PermissionResultCallback whose integer selects how the result is
 * handled. Registration runs during construction, and androidx requires registerForActivityResult
 * before the activity reaches STARTED, so the handler must be built early in the activity's
 * lifecycle. Construction also installs a fresh file chooser and tab callback on the screen
 * context and prompts for notification permission unless config skips it. sendEvent forwards one
 * JSON event to the page's JavaScript handler.
 */
package app.webview2

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import android.Manifest
import android.net.Uri
import android.os.Build
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import app.settings.CaptureContract
import app.settings.MediaPickContract
import app.settings.ScreenContext
import app.settings.WebCallback
import androidx.core.content.ContextCompat
import contracts.PickContract
import org.json.JSONException
import org.json.JSONObject
import web.FileChooser

class PermissionHandler(
    val activity: ComponentActivity,
    val dataObject: ScreenContext
) {
    /**
     * fileChooserLauncher and videoChooserLauncher share MediaPickContract but use callback kinds
     * 1 and 2; captureLauncher also uses kind 1.
     */
    val fileChooserLauncher: ActivityResultLauncher<MediaConfig>
    val videoChooserLauncher: ActivityResultLauncher<MediaConfig>
    val notificationPermissionLauncher: ActivityResultLauncher<String>
    val cameraPermissionLauncher: ActivityResultLauncher<String>
    val imageChooserLauncher: ActivityResultLauncher<String>
    val locationPermissionLauncher: ActivityResultLauncher<Array<String>>
    val documentLauncher: ActivityResultLauncher<String>
    val audioLauncher: ActivityResultLauncher<String>
    val storageLauncher: ActivityResultLauncher<String>
    val readMediaLauncher: ActivityResultLauncher<String>
    var eventsEnabled: Boolean = false
    var pendingPermissionRequest: PermissionRequest? = null
    var pendingCallbackName: String? = null
    var pendingFileCallback: ValueCallback<Array<Uri?>?>? = null

    init {
        activity.registerForActivityResult(PickContract<String>(7), PermissionResultCallback(this, 0))

        imageChooserLauncher =
            activity.registerForActivityResult(PickContract(7), PermissionResultCallback(this, 9))

        notificationPermissionLauncher =
            activity.registerForActivityResult(PickContract(7), PermissionResultCallback(this, 10))

        activity.registerForActivityResult(PickContract<Array<String>>(6), PermissionResultCallback(this, 11))

        // Each construction replaces the context's file chooser and, below, the tab's web callback
        // with new instances.
        dataObject.fileChooser = FileChooser()

        locationPermissionLauncher =
            activity.registerForActivityResult(PickContract(6), PermissionResultCallback(this, 12))

        activity.registerForActivityResult(PickContract<android.content.Intent>(2), PermissionResultCallback(this, 13))

        dataObject.tabState().callback = WebCallback()

        fileChooserLauncher = activity.registerForActivityResult(
            MediaPickContract(),
            PermissionResultCallback(this, 1)
        )

        videoChooserLauncher = activity.registerForActivityResult(
            MediaPickContract(),
            PermissionResultCallback(this, 2)
        )

        readMediaLauncher =
            activity.registerForActivityResult(PickContract(7), PermissionResultCallback(this, 3))

        storageLauncher =
            activity.registerForActivityResult(PickContract(4), PermissionResultCallback(this, 4))

        audioLauncher =
            activity.registerForActivityResult(PickContract(5), PermissionResultCallback(this, 5))

        cameraPermissionLauncher =
            activity.registerForActivityResult(PickContract(7), PermissionResultCallback(this, 6))

        activity.registerForActivityResult(PickContract<String>(7), PermissionResultCallback(this, 7))

        documentLauncher =
            activity.registerForActivityResult(PickContract(3), PermissionResultCallback(this, 8))

        // The check is != true, so a null config or a null flag both lead to the request.
        if (dataObject.config?.skipPermissions != true) {
            requestNotificationPermission()
        }
    }


    /** Takes a photo ("image") or a video ("video"); its result answers the page's file input. */
    val captureLauncher = activity.registerForActivityResult(CaptureContract(), PermissionResultCallback(this, 1))
    /**
     * Property initialisers and init blocks run in declaration order, so this launcher and
     * captureLauncher register after every launcher in init and are still unassigned while init
     * runs.
     */
    val audioPermissionLauncher: ActivityResultLauncher<String>? =
        activity.registerForActivityResult(PickContract(7), PermissionResultCallback(this, 14))

    /**
     * Sends at most one event per enable, because the flag is cleared after sending; a later call
     * does nothing until eventsEnabled is set again. A null value adds no entry for key, since
     * JSONObject.put with null removes the mapping, and a JSONException still sends whatever was
     * put before it.
     */
    fun sendEvent(event: String, key: String, value: String?) {
        if (eventsEnabled) {
            val json = JSONObject()

            try {
                json.put("type", event)
                json.put(key, value)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            dataObject.jsCallback?.callHandler(json)
            eventsEnabled = false
        }
    }


    /**
     * Asks for fine and coarse location in one prompt; the result map goes to callback kind 12.
     */
    fun requestLocationPermission() {
        locationPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    fun requestNotificationPermission() {
        // On releases before TIRAMISU (API 33) the check short-circuits to false and no prompt
        // appears; from 33 on, the user is prompted only if permission is not yet granted.
        val permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                    dataObject.context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
        if (permission) {
            notificationPermissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}

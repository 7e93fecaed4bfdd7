/*
 * Runs one of the media sheet's button actions, chosen by the branch number. The constructor takes
 * every value as Any, and each branch casts the values to the types it needs. Branches 0 and 1
 * open camera capture for an image or a video, and branch 2 opens audio recording; each asks for
 * the missing permission instead when it is not granted. These three branches set the visibility
 * state true, launch a coroutine on the scope that sets it false after awaited.b() returns, and
 * dismiss the sheet controller.
 */
package app.mediapicker

import M.y0
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.settings.ScreenContext
import app.state.SheetController
import app.ui.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One class serves several actions; the branch decides how the captured values are read.
class MediaPickerAction(
    private val sheet: Any,
    private val data: Any,
    private val scope: Any,
    private val visibility: Any,
    private val launcher: Any,
    private val branch: Int,
) : () -> Any? {
    /**
     * The casts are unchecked for MutableState<Boolean>. A captured value of the wrong type for
     * its branch throws ClassCastException at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (branch) {
        0 -> {
            val controller = sheet as SheetController
            controller.dismiss()
            val state = visibility as MutableState<Boolean>
            setVisible(state, true)
            val screen = data as ScreenContext
            // The screen's view must be non-null here, because !! throws otherwise. Its context is
            // the one the permission check uses.
            val view = screen.view!!
            val hasCameraPermission =
                ContextCompat.checkSelfPermission(view.context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
            val permissionHandler = screen.permissionHandler
            // With the permission granted, the capture launcher starts right away with "image".
            // Otherwise only the permission request is launched, and nothing in this branch starts
            // capture after it.
            if (hasCameraPermission) {
                permissionHandler.captureLauncher.launch("image")
            } else {
                permissionHandler.cameraPermissionLauncher.launch("android.permission.CAMERA")
            }
            val awaited = launcher as y0
            (scope as CoroutineScope).launch {
                awaited.b()
                setVisible(state, false)
            }
            // The coroutine launch does not block. The sheet is dismissed, reset and finished
            // right away, without waiting for awaited.b() to return.
            controller.dismiss()
            controller.reset()
            controller.finish()
            Unit
        }

        1 -> {
            val controller = sheet as SheetController
            controller.dismiss()
            val state = visibility as MutableState<Boolean>
            setVisible(state, true)
            val screen = data as ScreenContext
            val view = screen.view!!
            val hasCameraPermission =
                ContextCompat.checkSelfPermission(view.context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
            val permissionHandler = screen.permissionHandler
            if (hasCameraPermission) {
                // This follows the same flow as branch 0, but passes "video" to the capture
                // launcher.
                permissionHandler.captureLauncher.launch("video")
            } else {
                permissionHandler.cameraPermissionLauncher.launch("android.permission.CAMERA")
            }
            val awaited = launcher as y0
            (scope as CoroutineScope).launch {
                awaited.b()
                setVisible(state, false)
            }
            controller.dismiss()
            controller.reset()
            controller.finish()
            Unit
        }

        2 -> {
            val controller = sheet as SheetController
            controller.dismiss()
            val state = visibility as MutableState<Boolean>
            setVisible(state, true)
            val screen = data as ScreenContext
            val view = screen.view!!
            val hasRecordAudioPermission =
                ContextCompat.checkSelfPermission(view.context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED
            val permissionHandler = screen.permissionHandler
            if (hasRecordAudioPermission) {
                try {
                    permissionHandler.audioLauncher.launch("audio")
                } catch (e: Exception) {
                    // No recorder could be started: release the pending file callback.
                    val filePathCallback =
                        permissionHandler.pendingFileCallback
                    filePathCallback?.onReceiveValue(null)
                    Toast.makeText(
                        screen.context,
                        "No voice recorder application found on device.",
                        Toast.LENGTH_LONG,
                    ).show()
                }
            } else {
                // audioPermissionLauncher can be null. In that case no request is made, and only
                // the steps below run.
                permissionHandler.audioPermissionLauncher?.launch("android.permission.RECORD_AUDIO")
            }

            val awaited = launcher as y0
            (scope as CoroutineScope).launch {
                awaited.b()
                setVisible(state, false)
            }
            controller.dismiss()
            // Unlike branches 0 and 1, this branch does not call reset and finish. It calls
            // audioRequested.k(null, true) instead.
            controller.audioRequested.k(null, true)
            Unit
        }

        else -> {
            // Any other branch value reads the captured values as different types, and the when
            // expression returns whatever target.G returns.
            val target = (sheet as A2.i_2).D as A2.i_2
            val resolved = (visibility as u8.J_2).c()?.k()
            val options = scope as S7.a_2
            val updated = S7.a_2.a(
                S7.a_2.a(options, null, false, null, resolved, 31),
                null,
                (launcher as K7.p_2).d(),
                null,
                null,
                59,
            )
            target.G(data as E7.W_2, updated)
        }
    }
}

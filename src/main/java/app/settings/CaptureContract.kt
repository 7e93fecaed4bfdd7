package app.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

/** Captures a photo (input "image") or a video ("video") with the camera app; the result is its URI, if it gives one. */
class CaptureContract : ActivityResultContract<String, Any?>() {
    override fun createIntent(context: Context, input: String) =
        Intent(if (input == "video") MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE)

    /**
     * Null when cancelled or when the camera app returns no data URI.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Any? = intent?.data.takeIf { resultCode == Activity.RESULT_OK }
}

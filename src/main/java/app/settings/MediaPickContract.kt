package app.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import app.webview2.MediaConfig

/** Picks one or several files of a MIME type; the result is the picked URIs, or null when cancelled. */
class MediaPickContract : ActivityResultContract<MediaConfig, Any?>() {
    /**
     * With multiple set the picker may still return one file, so parseResult handles both shapes.
     */
    override fun createIntent(context: Context, input: MediaConfig) = Intent(Intent.ACTION_GET_CONTENT)
        .addCategory(Intent.CATEGORY_OPENABLE)
        .setType(input.mimeType)
        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.multiple)

    override fun parseResult(resultCode: Int, intent: Intent?): Array<Uri?>? {
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        // Several picks arrive in clipData; one may come only as data, giving a one-element array,
        // or null with neither.
        val clip = intent.clipData ?: return intent.data?.let { arrayOf(it) }
        // An item without a URI leaves a null entry.
        return Array(clip.itemCount) { clip.getItemAt(it).uri }
    }
}

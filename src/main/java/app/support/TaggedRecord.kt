package app.support

import android.app.Activity
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * A record that TaggedHolder keeps, by kind: 14 holds a found Kotlin binary class in value; 19 is the animation
 * file cache whose folder is value; 11 is the sign-in record of an activity, its callback and its options.
 */
class TaggedRecord(val kind: Int, val value: Any?, val callback: Any? = null, val options: Any? = null) {

    /**
     * Kind 11 is fixed here, with the activity as value.
     */
    constructor(activity: Activity, callback: Any?, options: Any?) : this(11, activity, callback, options)

    // The cache folder, made when missing (a plain file in its place is removed first).
    fun parentDir(): File {
        // The value must be a File; any other type throws ClassCastException.
        val dir = value as File
        if (dir.isFile) {
            dir.delete()
        }
        // Whether the folder was just made or already existed, the same folder is returned.
        dir.mkdirs()
        return dir
    }

    // Copies the stream to the url's temp file in the cache folder and returns that file.
    @Throws(IOException::class)
    fun writeTempCacheFile(url: String, stream: InputStream?, extension: FileExtension): File {
        val file = File(parentDir(), filenameForUrl(url, extension, true))
        // A null stream throws NullPointerException. An existing temp file is overwritten. use
        // closes the output stream but not the input.
        file.outputStream().use { out -> stream!!.copyTo(out) }
        return file
    }

    companion object {
        @JvmField
        var instance: TaggedRecord? = null

        // The url's word characters name the file; a temp file ends in ".temp" before its extension.
        @JvmStatic
        fun filenameForUrl(url: String, extension: FileExtension, isTemp: Boolean): String =
            "animation_cache_" + url.replace(Regex("\\W+"), "") + if (isTemp) extension.tempExtension() else extension.extension
    }
}

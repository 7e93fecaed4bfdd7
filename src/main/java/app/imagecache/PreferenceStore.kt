package app.imagecache

import android.content.Context
import android.content.SharedPreferences

/** The shared preferences file [name], opened on first use. */
class PreferenceStore(private val context: Context, private val name: String) {
    /**
     * The file is opened on the first getPreferences call, not at construction.
     */
    private val prefs by lazy { context.getSharedPreferences(name, Context.MODE_PRIVATE) }

    /**
     * Throws IllegalStateException for an empty file name.
     */
    fun verifyState() = check(name.isNotEmpty()) { "Preference store has no file name" }

    fun getPreferences(): SharedPreferences = prefs
}

package app.theme

import android.content.res.Configuration
import androidx.lifecycle.MutableLiveData

/** Posts each new configuration (a theme change among them) to its observers. */
class ThemeHandler {
    @JvmField
    val themeChanges = MutableLiveData<Any?>()

    /** The same changes, as the configuration observers read them. */
    @Suppress("UNCHECKED_CAST")
    val configuration get() = themeChanges as androidx.lifecycle.LiveData<Configuration>
}

/** Whether the app shows in dark mode now. */
class DarkModeHelper(private val context: android.content.Context) {
    fun isEnabled() =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

/*
 * Re-applies the configured color to the system bars each time it is invoked with a new
 * Configuration, and the legacy flag picks which of the two color calls runs;
 * RequestPermissionsCoroutine registers it as an observer.
 */
package app.mediapicker

import android.content.res.Configuration
import app.settings.ConfigurationInfo
import app.settings.ScreenContext
import app.ui.SystemBarColors.applyColorsLegacy as applyLegacySystemBarColors
import app.ui.SystemBarColors.applyColors as applySystemBarColors

class ConfigurationChangeHandler(
    private val info: ConfigurationInfo,
    private val owner: ScreenContext,
    // true for the path used below Android 11
    private val legacy: Boolean
) : (Configuration) -> Unit {
    override fun invoke(newConfig: Configuration) {
        // newConfig is never read, both arguments are the same colorHex, and !! throws if colorHex
        // is null.
        if (legacy) {
            applyLegacySystemBarColors(owner.activity, info.colorHex!!, info.colorHex!!, true)
        } else {
            applySystemBarColors(info.colorHex!!, info.colorHex!!, owner.componentActivity)
        }
    }
}

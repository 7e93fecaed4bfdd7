/*
 * Applies the configured color to the system bars right away. It then registers a
 * ConfigurationChangeHandler, with componentActivity as the lifecycle owner, so the color is
 * applied again each time the configuration emits.
 */
package app.mediapicker

import android.os.Build
import app.settings.ConfigurationInfo
import app.settings.ObserverAdapter
import app.settings.ScreenContext
import app.ui.SystemBarColors.applyColorsLegacy as applyLegacySystemBarColors
import app.ui.SystemBarColors.applyColors as applySystemBarColors

fun RequestPermissionsCoroutine(info: ConfigurationInfo,owner: ScreenContext) {
    // Android 11 (API 30) and above use the current color call. Older versions use the legacy call
    // with owner.activity, and the handler gets a matching legacy flag so that later updates
    // follow the same path.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        applySystemBarColors(info.colorHex!!, info.colorHex!!, owner.componentActivity)

        // If configurationNotifier or its configuration is null, no observer is registered and the
        // colors are set only once. colorHex must be non-null, or !! throws.
        owner.configurationNotifier?.configuration?.observe(
            owner.componentActivity, ObserverAdapter(
                4,
                ConfigurationChangeHandler(
                    info,
                    owner,
                    false
                )
            )
        )
    } else {
        applyLegacySystemBarColors(owner.activity, info.colorHex!!, info.colorHex!!, true)

        owner.configurationNotifier?.configuration?.observe(
            owner.componentActivity, ObserverAdapter(
                4,
                ConfigurationChangeHandler(
                    info,
                    owner,
                    true
                )
            )
        )
    }
}

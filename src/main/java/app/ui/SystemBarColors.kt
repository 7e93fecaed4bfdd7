/*
 * Parses two hex colours and sets them on the activity window's status and navigation bars. A bar
 * whose colour has a luminance above 0.5 gets the light appearance, which means dark icons. The
 * legacy path sets only the status bar's icon appearance, and only when lightIcons is true.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

/** Paints the status and navigation bars, with dark icons on light colours. */
object SystemBarColors {
    @JvmStatic
    fun applyColors(statusHex: String, navigationHex: String, activity: Activity) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, before
        // either bar changes.
        val status = Color.parseColor(statusHex)
        val navigation = Color.parseColor(navigationHex)
        activity.window.statusBarColor = status
        activity.window.navigationBarColor = navigation
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).apply {
            // White has luminance 1.0, so it gets dark icons; black has 0.0 and keeps light icons.
            isAppearanceLightStatusBars = ColorUtils.calculateLuminance(status) > 0.5
            isAppearanceLightNavigationBars = ColorUtils.calculateLuminance(navigation) > 0.5
        }
    }

    /** Below Android 11; [lightIcons] lets light colours get dark icons, as above. */
    @JvmStatic
    fun applyColorsLegacy(context: Context, statusHex: String, navigationHex: String, lightIcons: Boolean) {
        val activity = context as? Activity ?: return
        activity.window.statusBarColor = Color.parseColor(statusHex)
        activity.window.navigationBarColor = Color.parseColor(navigationHex)
        if (lightIcons) {
            WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars =
                ColorUtils.calculateLuminance(Color.parseColor(statusHex)) > 0.5
        }
    }
}

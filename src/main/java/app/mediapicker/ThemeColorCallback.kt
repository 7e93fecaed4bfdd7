package app.mediapicker

import android.content.res.Configuration
import app.settings.ScreenContext
import app.ui.SystemBarColors

/** After a theme change: reloads the page in dark mode and paints the bars again, [mode] 0 from API 30, 1 below. */
class ThemeColorCallback(val screen: ScreenContext, val hexColor: String, val mode: Int) : (Configuration) -> Unit {
    override fun invoke(newConfig: Configuration) {
        // Loads the start URL, not the current page, so pages reached since are left.
        if (screen.darkModeHelper.isEnabled()) screen.webView?.loadUrl(screen.initialUrl)
        // The same colour goes to both bars.
        if (mode == 0) {
            SystemBarColors.applyColors(hexColor, hexColor, screen.activity)
        } else {
            SystemBarColors.applyColorsLegacy(screen.appContext, hexColor, hexColor, true)
        }
    }
}

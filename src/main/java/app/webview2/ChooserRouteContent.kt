package app.webview2

import androidx.compose.runtime.Composable
import animation.ComposableScope
import app.mediapicker.ChooserAction
import app.settings.ScreenContext
import navigation.NavBackStackEntry
import runtime.ComposeState
import screens.chooserScreen

class ChooserRouteContent(
    val dataObject: ScreenContext,
    val launcher: ComposeState<ChooserDialog?>
) {
    @Composable
    operator fun invoke(scope: ComposableScope, backStackEntry: NavBackStackEntry) {

        val config = dataObject.config
        // The chooser config may be null when no config is loaded; chooserScreen receives it as
        // is.
        val safeData = config?.chooserConfig

        chooserScreen(
            dataObject,
            safeData,
            dataObject.context,
            ChooserAction(dataObject, launcher, 3)
        )
    }
}

/*
 * Navigation destination for the chooser: each composition reads the chooser settings from the
 * screen context's config and hands them to chooserScreen, together with the context and a
 * ChooserAction bound to the shared launcher state.
 */
package app.webview2

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope as ComposableScope
import app.mediapicker.ChooserAction
import app.settings.ScreenContext
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.MutableState as ComposeState
import screens.chooserScreen

class ChooserRouteContent(
    val dataObject: ScreenContext,
    val launcher: ComposeState<ChooserDialog?>
) {
    @Composable
    operator fun invoke(scope: ComposableScope, backStackEntry: NavBackStackEntry) {

        val config = dataObject.config
        // Null when config is absent; chooserScreen receives the null as is.
        val safeData = config?.chooserConfig

        chooserScreen(
            dataObject,
            safeData,
            dataObject.context,
            ChooserAction(dataObject, launcher, 3)
        )
    }
}

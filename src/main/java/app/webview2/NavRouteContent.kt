/*
 * Maps a navigation destination to one screen composable: each instance carries a screen id, and
 * every composition resolves a url and dispatches on that id. Ids 0 to 6 each pick a named branch,
 * and any other id falls to the no-internet screen. Only the default and web-page branches use the
 * url.
 */
package app.webview2

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope as ComposableScope
import app.mediapicker.ConfigModel
import app.settings.ScreenContext
import appsettings.navigate
import appsettings.webPageScreen
import configscreens.externalWebPageScreen
import configscreens.preferencesScreen
import androidx.navigation.NavBackStackEntry
import offline.noInternetScreen
import permissions.addNotificationPermissionChecks
import screens.blankScreen

class NavRouteContent(
    val dataObject: ScreenContext,
    val screenId: Int,
) {
    @Composable
    operator fun invoke(scope: ComposableScope, backStackEntry: NavBackStackEntry) {

        // When arguments exist but lack "url", url is null and initialUrl is not consulted; an
        // empty initialUrl also yields null.
        val url = if (backStackEntry.arguments != null) {
            backStackEntry.arguments?.getString("url")
        } else {
            if (dataObject.initialUrl != "") dataObject.initialUrl else null
        }

        when (screenId) {
            DEAFULT -> {
                // If no web callback is set, nothing is rendered for this destination.
                dataObject.webCallback?.webPage(url)
            }

            IN_APP_SETTINGS -> {
                addNotificationPermissionChecks(dataObject)
            }

            APP_SETTINGS -> {
                navigate(dataObject)
            }

            WEB_PAGE -> {
                webPageScreen(dataObject, url)
            }

            PREFERENCES -> {
                val config = dataObject.config
                // The !! throws NullPointerException when config or its preferences are null, so
                // this destination needs both present.
                val cache = config?.preferences!!
                val configModel
                    = ConfigModel(dataObject, 5)
                preferencesScreen(
                    dataObject,
                    cache,
                    dataObject.context,
                    configModel
                )
            }

            EXTERNAL_WEB_PAGE -> {
                val config = dataObject.config
                // The same holds here: config and externalDirs must both be non-null.
                val external = config?.externalDirs!!
                val configModel
                    = ConfigModel(dataObject, 6)
                externalWebPageScreen(
                    dataObject,
                    external,
                    dataObject.context,
                    configModel
                )
            }

            BLANK_SCREEN -> {
                blankScreen(dataObject)
            }

            else -> {
                // Ids outside 0..6, such as 9, land here.
                noInternetScreen(dataObject)
            }
        }
    }

    companion object {
        /**
         * Constructor ids; each value selects one branch of the when in invoke.
         */
        const val DEAFULT = 0
        const val IN_APP_SETTINGS = 1
        const val APP_SETTINGS = 2
        const val WEB_PAGE = 3
        const val PREFERENCES = 4
        const val EXTERNAL_WEB_PAGE = 5
        const val BLANK_SCREEN = 6
    }
}

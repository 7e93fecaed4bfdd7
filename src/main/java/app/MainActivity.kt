/*
 * Builds the shared ScreenContext on creation: it fills it with the settings, a JavaScript-enabled
 * WebView, and the permission and download handlers, then shows a Compose navigation graph that
 * reads from it. onConfigurationChanged and onDestroy read lateinit fields that only onCreate
 * assigns, so they depend on onCreate having run first. Page load errors, back presses and
 * messages for the page all go through the same ScreenContext.
 */
package app

import android.content.res.Configuration
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.lifecycle.lifecycleScope
import app.mediapicker.ActivityCleanupAction
import app.mediapicker.ScopeLaunchTask
import app.mediapicker.ThemeColorApplier
import app.mediapicker.launchStep
import app.settings.AppSettings
import app.settings.Navigator
import app.settings.ScreenContext
import app.settings.WebViewCallback
import app.settings.WebViewController
import app.webview2.ChooserDialog
import app.webview2.ChooserRouteContent
import app.webview2.DownloadController
import app.webview2.NavRouteContent
import app.webview2.PermissionBridge
import app.webview2.PermissionHandler
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Opens the start URL (the intent's data, else the settings' startUrl) on the default route. */
class MainActivity : ComponentActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    lateinit var screenContext: ScreenContext
    lateinit var downloadController: DownloadController
    private lateinit var configurationCallback: WebViewCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = ScreenContext(this)
        screenContext = data
        data.activity = this
        data.config = AppSettings.read(this)
        // Intent data wins over the settings. If neither is set, the start URL stays empty.
        data.initialUrl = intent.dataString ?: data.config?.startUrl ?: ""
        data.webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    // Only a failed main document shows the no-internet screen; a failed image or
                    // script does not. Before setContent has run, navigator is null and nothing
                    // happens.
                    if (request.isForMainFrame) data.navigator?.navigate("noInternetScreen")
                }
            }
        }
        data.permissionHandler = PermissionHandler(this, data)
        // The bridge wraps the handler made on the line above, so this order is required; page
        // scripts reach it as window.Android.
        data.webView?.addJavascriptInterface(PermissionBridge(data.permissionHandler), "Android")
        downloadController = DownloadController(data)
        data.downloadController.value = downloadController
        // Without settings, the timer is -1, meaning no fixed splash time.
        data.timerValue = data.config?.splashTimer ?: -1
        data.splashFile = data.config?.splash
        lifecycleScope.launchStep(ThemeColorApplier(data, null))
        // Back closes the media sheet first, else pops the navigation or finishes.
        onBackPressedDispatcher.addCallback(this) {
            // While the media sheet is open, back only hides the sheet and leaves the navigation
            // alone.
            if (data.sheetShown.value) {
                lifecycleScope.launchStep(ScopeLaunchTask(CoroutineScope(lifecycleScope.coroutineContext), data.sheetShown, null))
            } else {
                ActivityCleanupAction(data, 1)()
            }
        }
        // Each message is a JSON string parsed into a JSONObject before it is sent to the page.
        // Malformed text makes the JSONObject constructor throw.
        val controller = WebViewController(data) { data.jsCallback?.callHandler(JSONObject(it)) }
        // All three callbacks share one controller and differ only by kind 0, 1 or 2.
        data.onViewShown = WebViewCallback(controller, 0)
        data.onProgress = WebViewCallback(controller, 1)
        configurationCallback = WebViewCallback(controller, 2)
        // Held outside setContent, so the open chooser dialog is kept across recompositions.
        val chooser = mutableStateOf<ChooserDialog?>(null)
        setContent {
            val nav = rememberNavController()
            // rememberNavController keeps the same controller, but a new Navigator wrapper is
            // stored each time this content composes.
            data.navigator = Navigator(nav)
            NavHost(nav, ROUTES[0]) {
                ROUTES.forEachIndexed { id, name ->
                    // Only the default route goes without the url argument, so it shows the start URL.
                    val args = if (id == 0) emptyList() else listOf(navArgument("url") { type = NavType.StringType; nullable = true })
                    // For example, id 3 registers "webPage?url={url}", which
                    // Navigator.navigate("webPage", u) reaches as "webPage?url=" followed by u
                    // encoded.
                    composable(if (id == 0) name else "$name?url={url}", args) { NavRouteContent(data, id)(this, it) }
                }
                composable("chooser") { ChooserRouteContent(data, chooser)(this, it) }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Set in onCreate; this would throw if the configuration changed before that.
        configurationCallback(newConfig)
        screenContext.themeHandler?.themeChanges?.value = newConfig
    }

    override fun onDestroy() {
        // Cleanup kind 0 runs while the activity is not yet destroyed.
        ActivityCleanupAction(screenContext, 0)()
        super.onDestroy()
    }

    /**
     * A route's position in ROUTES is the screen id given to NavRouteContent, and index 0 is the
     * start destination.
     */
    companion object {
        /** Route names by NavRouteContent screen id; the last id falls to the no-internet screen. */
        val ROUTES = listOf("default", "inAppSettings", "appSettings", "webPage", "preferences",
            "externalWebPage", "blankScreen", "noInternetScreen")
    }
}

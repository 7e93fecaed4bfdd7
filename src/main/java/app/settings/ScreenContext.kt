package app.settings

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.mutableStateOf
import app.mediapicker.PercentFloatSupplier
import app.theme.DarkModeHelper
import app.theme.ThemeHandler
import app.webview2.PermissionHandler
import org.json.JSONObject
import web.FileChooser
import web.PollState

/** The objects the screens share: the WebView, the settings, navigation and the page's callbacks. */
class ScreenContext(@JvmField val context: Context) {
    @JvmField var webView: WebView? = null
    var config: AppSettings? = null
    /** The start URL: the one the app was opened with, else the settings' startUrl. */
    var initialUrl: String = ""
    var navigator: Navigator? = null
    var fileChooser: FileChooser? = null
    /**
     * Set in onCreate before the JS bridge is added; reading it earlier throws.
     */
    lateinit var permissionHandler: PermissionHandler
    /**
     * callHandler reads permissionHandler, so it throws if called before that is set.
     */
    var jsCallback: JsCallback? = JsCallback(this)
    val pollState = PollState(this)
    /** The menu whose regex matches the current URL. */
    val menu = mutableStateOf<MenusItems?>(null)
    /** Called with the WebView's container when it is shown, and with each progress value. */
    var onViewShown: ((Any?) -> Unit)? = null
    var onProgress: ((Any?) -> Unit)? = null
    private val tab = TabState(this)
    /** The screen's view: the WebView, once it exists. */
    val view: View? get() = webView
    /**
     * The context must be a LifecycleOwner, such as the activity, or this cast throws.
     */
    val lifecycleOwner get() = context as LifecycleOwner
    val insets = ScreenInsets()
    val pageConfig get() = config?.pageConfig
    val appConfig get() = config?.appConfig
    val stateHolder: StateHolder? = StateHolder()
    /** The configuration or content item shown over the screen, if any. */
    val contentState = mutableStateOf<Any?>(null)
    /** The media picker sheet: shown, and the kinds the page's file input accepts. */
    val sheetShown = M.y0()
    /**
     * Index 0 image, 1 video, 2 audio, as WebCallback fills them.
     */
    val sheetKinds = List(3) { mutableStateOf(false) }

    fun tabState() = tab

    /**
     * Null until a WebCallback is set through tabState().
     */
    val webCallback: WebCallback? get() = tab.callback

    // Read by the splash, refresh, theme, download and back steps of app.mediapicker.
    lateinit var activity: ComponentActivity
    val componentActivity get() = activity
    @JvmField val appContext: Context = context.applicationContext
    @JvmField val darkModeHelper = DarkModeHelper(context)
    @JvmField var themeHandler: ThemeHandler? = ThemeHandler()
    val configurationNotifier get() = themeHandler
    @JvmField var notificationHelper: NotificationHelper? = null
    @JvmField var refreshLayout: WebRefreshLayout? = null
    /** The settings' splash seconds; -1 for none, the splash then waits for the page. */
    @JvmField var timerValue = -1
    var splashFile: String? = null
    @JvmField val splashVisible = mutableStateOf(true)
    /** The page's progress in percent, and as a fraction. */
    @JvmField val progress = mutableStateOf(0)
    /**
     * Computed from progress on each read, never stored, so Compose readers recompose when
     * progress changes.
     */
    @JvmField val pageProgress: State<Float> = object : State<Float> {
        override val value get() = PercentFloatSupplier(progress.value)()
    }
    @JvmField var progressIndicator: Any? = null
    @JvmField val downloadController = mutableStateOf<Any?>(null)
    var playbackCleanup: PlaybackCleanup? = null
    val navController get() = navigator?.controller
}

/** The chrome client state of the one tab; setting the callback installs it on the WebView. */
class TabState(private val owner: ScreenContext) {
    var callback: WebCallback? = null
        set(value) {
            field = value
            // The owner is set before the client is installed, since its callbacks read the
            // lateinit owner.
            value?.owner = owner
            // Null clears the chrome client; with no WebView yet, the client is not installed and
            // this setter does not install it later.
            owner.webView?.webChromeClient = value
        }
}

/** Sends a message to the JS function that the page named with its last request, else to `name`. */
class JsCallback(private val owner: ScreenContext, var name: String = "onAppEvent") {
    fun callHandler(json: JSONObject) {
        // A name pending from the permission handler wins over name.
        val function = owner.permissionHandler.pendingCallbackName ?: name
        // The guard skips the call when the page defines no such function; the JSON goes in as an
        // object literal, e.g. onAppEvent({"a":1}).
        owner.webView?.evaluateJavascript("window.$function && $function($json)", null)
    }
}

package app.settings

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.mutableStateOf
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
    lateinit var permissionHandler: PermissionHandler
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
    val lifecycleOwner get() = context as LifecycleOwner
    val insets = ScreenInsets()
    val pageConfig get() = config?.pageConfig
    val appConfig get() = config?.appConfig
    val stateHolder: StateHolder? = StateHolder()
    /** The configuration or content item shown over the screen, if any. */
    val contentState = P.Y<Any?>(null)
    /** The media picker sheet: shown, and the kinds the page's file input accepts. */
    val sheetShown = M.y0()
    val sheetKinds = List(3) { P.Y(false) }

    fun tabState() = tab

    val webCallback: WebCallback? get() = tab.callback
}

/** The chrome client state of the one tab; setting the callback installs it on the WebView. */
class TabState(private val owner: ScreenContext) {
    var callback: WebCallback? = null
        set(value) {
            field = value
            value?.owner = owner
            owner.webView?.webChromeClient = value
        }
}

/** Sends a message to the page's JS function `name`. */
class JsCallback(private val owner: ScreenContext, var name: String = "onAppEvent") {
    fun callHandler(json: JSONObject) {
        owner.webView?.evaluateJavascript("window.$name && $name($json)", null)
    }
}

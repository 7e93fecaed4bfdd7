package app.settings

import android.content.Context
import android.webkit.WebView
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

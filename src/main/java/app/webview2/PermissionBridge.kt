package app.webview2

import android.webkit.JavascriptInterface

/**
 * The page's side of the permission requests, registered on the WebView as `Android`: each method names the page's
 * JS function that hears the result, enables the one event and asks for the permission.
 */
class PermissionBridge(private val handler: PermissionHandler) {
    /**
     * The annotation exposes this to page script, and callbackName is stored exactly as given.
     */
    @JavascriptInterface
    fun requestLocationPermission(callbackName: String) = request(callbackName) { handler.requestLocationPermission() }

    @JavascriptInterface
    fun requestNotificationPermission(callbackName: String) = request(callbackName) { handler.requestNotificationPermission() }

    // The WebView calls on its own thread; the request runs on the main thread, as the result API needs.
    private fun request(callbackName: String, ask: () -> Unit) = handler.activity.runOnUiThread {
        // The name is stored before asking, so the result that arrives later finds it.
        handler.pendingCallbackName = callbackName
        handler.eventsEnabled = true
        ask()
    }
}

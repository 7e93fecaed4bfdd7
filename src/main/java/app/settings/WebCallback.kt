/*
 * Handles the page's chrome events. Progress is written into ScreenContext; a file input opens the
 * media sheet and keeps the WebView's callback for the picker; a permission request triggers a
 * camera permission launch. TabState installs this client and sets owner first.
 */
package app.settings

import android.Manifest
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.Composable
import appsettings.webPageScreen

/** The WebView's chrome client: progress, file inputs and permission requests of the page. */
class WebCallback : WebChromeClient() {
    /**
     * Set by TabState's setter before the client is put on the WebView.
     */
    lateinit var owner: ScreenContext

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        owner.progress.value = newProgress
        owner.onProgress?.invoke(newProgress)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onShowFileChooser(view: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
        val handler = owner.permissionHandler
        // An earlier pending chooser is answered with null so its callback is completed before
        // being replaced.
        handler.pendingFileCallback?.onReceiveValue(null)
        handler.pendingFileCallback = callback as ValueCallback<Array<Uri?>?>?
        owner.fileChooser?.params = params
        // The media sheet offers a button for each kind the input accepts, and always a file button.
        val types = params?.acceptTypes.orEmpty().joinToString()
        owner.sheetKinds.forEachIndexed { i, kind -> kind.value = listOf("image", "video", "audio")[i] in types }
        owner.sheetShown.value = true
        // Returning true tells the WebView the app will answer the callback itself.
        return true
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        owner.permissionHandler.pendingPermissionRequest = request
        // Every request, whatever resources it asks for, leads to a camera permission prompt.
        owner.permissionHandler.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    @Composable
    fun webPage(url: String?) = webPageScreen(owner, url)
}

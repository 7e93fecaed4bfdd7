/*
 * Drives MainActivity under Robolectric, opened by a VIEW intent for URL, and checks routes, the
 * per-URL settings pass, the no-internet polling, permission prompts with their page events, and
 * downloads. Each test starts the activity through the shared controller and start(), then
 * advances the main looper with idle(ms) so that delayed posts run. Results are read from
 * Robolectric shadows: the web view's last loaded URL and last evaluated script, the activity's
 * last permission request and started intent, and the Compose texts gathered by texts().
 */
package app

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import androidx.activity.ComponentActivity
import app.settings.AppSettings
import app.settings.ScreenContext
import app.webview2.PermissionBridge
import app.webview2.PermissionHandler
import java.time.Duration
import offline.retry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Under Robolectric, Compose stops drawing the launches that follow the per-URL test (its long idle) in the same
// JVM, so the tests that read the screen run first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own controller and a
     * fresh activity.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(URL)))
    /**
     * Moves the main looper's clock forward by ms and runs each task due by then; with 0 only
     * tasks already due run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Takes the activity through its start-up lifecycle, then drains posted work so the first
     * screen is composed before any read.
     */
    private fun start(): ScreenContext = controller.setup().get().screenContext.also { idle() }
    /**
     * Fails the test with a null pointer error when there is no navigator or no current entry.
     */
    private fun route(data: ScreenContext) = data.navigator!!.currentEntry()!!.screenName
    /**
     * Null until the web view has evaluated some script.
     */
    private fun lastJs(data: ScreenContext) = shadowOf(data.webView).lastEvaluatedJavascript

    @Test
    fun opensStartUrlOnDefaultRoute() {
        val data = start()
        // The intent's URL is loaded on the default route with no navigation.
        assertEquals("default", route(data))
        assertEquals(URL, shadowOf(data.webView).lastLoadedUrl)
        // The cover over the page is hidden once the settings' delay (0 s) has passed.
        assertEquals(View.INVISIBLE, (data.webView!!.parent as android.view.ViewGroup).getChildAt(1).visibility)
    }

    @Test
    fun eachRouteShowsItsScreen() {
        val data = start()
        val screens = mapOf("inAppSettings" to "Settings", "preferences" to "Account", "externalWebPage" to "Help",
            "noInternetScreen" to "No internet connection", "chooser" to "Example")
        // Each route is reached through the navigator and must put its expected text somewhere in
        // the window's Compose texts.
        for ((name, text) in screens) {
            data.navigator!!.navigate(name)
            idle()
            assertTrue(name, texts(controller.get().window.decorView).contains(text))
        }
        data.navigator!!.navigate("blankScreen")
        idle()
        // The blank screen shows an image or placeholder only, so no text is found at all.
        assertEquals(emptyList<String>(), texts(controller.get().window.decorView))
        data.navigator!!.navigate("appSettings")
        idle()
        // This route draws nothing itself; it starts the system's application details screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(controller.get()).nextStartedActivity.action)
        // A route argument wins over the start URL.
        data.navigator!!.navigate("webPage", "https://example.com/other")
        idle()
        assertEquals("https://example.com/other", data.webView!!.url)
    }

    @Test
    fun perUrlSettingsOncePerUrlAndOnConfigurationChange() {
        val data = start()
        // The delay becomes 2 s, so the page script must not appear at 1500 ms but must by 2100
        // ms.
        data.config = data.config!!.copy(delay = 2)
        val chrome = shadowOf(data.webView).webChromeClient
        chrome.onProgressChanged(data.webView, 100)
        // The menu is set at once when progress reaches 100, before the delayed script.
        assertEquals("https://example.com/", data.menu.value!!.items!![0].url)
        idle(1500)
        assertNull(lastJs(data))
        idle(600)
        assertTrue(lastJs(data)!!.startsWith("window.onAppEvent && onAppEvent({\"url\":\"https:\\/\\/example.com\\/start\""))
        // The same URL again is not reapplied; a configuration change is.
        data.menu.value = null
        chrome.onProgressChanged(data.webView, 100)
        assertNull(data.menu.value)
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; the change alone must refill the
        // menu for the same URL.
        controller.configurationChange(Configuration(controller.get().resources.configuration).apply { orientation = 2 })
        assertEquals("#000000", data.menu.value!!.bgColor)
    }

    @Test
    fun pollingReloadsNoInternetScreenAt70() {
        val data = start()
        var progress = 10
        // The progress the poll reads comes from the local variable, so the test decides when the
        // page counts as loaded.
        data.webView = object : WebView(data.context) { override fun getProgress() = progress }
        data.navigator!!.navigate("noInternetScreen")
        idle()
        retry(data)
        idle(500)
        // After 500 ms at progress 10 the poll is still loading and the screen has not switched.
        assertEquals("noInternetScreen", route(data))
        assertTrue(data.pollState.loading)
        progress = 70
        idle(100)
        // Within 100 ms of progress reaching 70 the poll moves to the default route and clears its
        // state.
        assertEquals("default", route(data))
        assertFalse(data.pollState.loading)
        assertNull(data.pollState.pendingUrl)
    }

    @Test
    fun permissionsAndOneEventPerEnable() {
        val data = start()
        val activity = shadowOf(controller.get())
        // The startup prompt asks for POST_NOTIFICATIONS before anything else.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, activity.lastRequestedPermission.requestedPermissions[0])
        // The system answers a request as a result to "@android:requestPermissions:"; the startup prompt goes first.
        fun answer(granted: Int) = activity.lastRequestedPermission.let {
            // Result code -1 is Activity.RESULT_OK; the extras carry one result per requested
            // permission, all set to granted.
            activity.internalCallDispatchActivityResult("@android:requestPermissions:", it.requestCode, -1, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", it.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(it.requestedPermissions.size) { granted }))
        }
        // -1 is PackageManager.PERMISSION_DENIED, which answers the startup prompt so the page's
        // request comes next.
        answer(-1)
        (shadowOf(data.webView).getJavascriptInterface("Android") as PermissionBridge).requestLocationPermission("onLocation")
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, activity.lastRequestedPermission.requestedPermissions[0])
        // 0 is PackageManager.PERMISSION_GRANTED, so the page's callback is called with granted
        // true.
        answer(0)
        assertEquals("window.onLocation && onLocation({\"type\":\"location\",\"granted\":\"true\"})", lastJs(data))
        data.permissionHandler.sendEvent("other", "granted", "false")
        // After an event of another type is sent, the last evaluated script must still mention
        // location.
        assertTrue(lastJs(data)!!.contains("location"))
    }

    @Test
    fun skipPermissionsAsksNothing() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        PermissionHandler(activity, ScreenContext(activity).apply { config = AppSettings(skipPermissions = true) })
        // With skipPermissions set, building the handler sends no request.
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun downloadsGoToDownloadManager() {
        val data = start()
        shadowOf(data.webView).downloadListener
            .onDownloadStart("https://example.com/f.pdf", "ua", "attachment; filename=f.pdf", "application/pdf", 10)
        val id = controller.get().downloadController.lastDownloadId
        assertNotEquals(-11L, id)
        val manager = data.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The request queued under the controller's id carries the download URL unchanged.
        assertEquals(Uri.parse("https://example.com/f.pdf"), shadowOf(shadowOf(manager).getRequest(id)).uri)
    }

    companion object {
        const val URL = "https://example.com/start"
    }
}

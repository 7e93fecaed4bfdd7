/*
 * Runs the screen's coroutine steps one at a time against a ScreenContext built on the
 * application, checking the splash, pull to refresh, theme and configuration colours, download
 * events, focus scrolling and small state changes. run() launches a step and waits for its job;
 * the tests then advance the main looper with ShadowLooper so posted and delayed work runs. The
 * start-up test alone goes through a full MainActivity.
 */
package app.mediapicker

import android.app.DownloadManager
import android.content.Intent
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import org.robolectric.RuntimeEnvironment
import app.MainActivity
import app.refresh.RefreshHandler
import app.settings.PlaybackCleanup
import app.settings.ScreenContext
import app.settings.WebRefreshLayout
import app.webview2.DownloadController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StepsTest {
    /**
     * Shared by the tests that set webView or refreshLayout on it themselves; JUnit gives each
     * test a new one.
     */
    private val screen = ScreenContext(RuntimeEnvironment.getApplication())

    /**
     * join waits for the launched step, so its direct changes are in place when run returns.
     */
    private fun run(task: (Any?, Any?) -> Any?) = runBlocking { launchStep(task).join() }

    // Without a timer the splash goes once the page passes 98 %, with one after its seconds.
    @Test
    fun splashDismissesAtPageEndOrTimer() {
        screen.webView = WebView(screen.context)
        val done = mutableStateOf(false)
        // Progress 99 is past 98, so the page counts as finished with no timer.
        screen.progress.value = 99
        run(ProgressCompletionTask(screen, screen.pageProgress, done, null))
        ShadowLooper.idleMainLooper()
        assertFalse(screen.splashVisible.value)
        // The restart step with true shows the splash again.
        run(ConditionalRestartTask(screen, mutableStateOf(true), null))
        assertTrue(screen.splashVisible.value)
        // A timer of 2 s: the splash is still there after 1 s and gone after 2.
        screen.timerValue = 2
        run(ScheduleProgressTask(screen, null))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(screen.splashVisible.value)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(screen.splashVisible.value)
    }

    @Test
    fun unsupportedSplashToastsAndMovesOn() {
        val stopped = mutableStateOf(false)
        // The true flag marks the splash file as unsupported; the step toasts, sets stopped and
        // hides the splash.
        run(SplashUnsupportedTask(true, screen, stopped, null))
        ShadowLooper.idleMainLooper()
        assertEquals("Splash Animation File not Supported", ShadowToast.getTextOfLatestToast())
        assertTrue(stopped.value)
        assertFalse(screen.splashVisible.value)
    }

    // From the start: the settings' 1 s splash goes, then pull to refresh turns on for the loaded page.
    @Test
    fun startSplashThenRefresh() {
        // Built without an intent, so the activity opens its default page.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val s = activity.screenContext
        assertTrue(s.splashVisible.value)
        // 2 s covers the settings' 1 s splash.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertFalse(s.splashVisible.value)
        assertTrue(s.refreshLayout!!.isEnabled)
        // Back closes the media sheet first, then finishes with nothing to pop.
        s.sheetShown.value = true
        // The first back press only closes the sheet; the activity keeps running.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertFalse(s.sheetShown.value || activity.isFinishing)
        // With nothing left to pop, the second press finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    // The colour resource paints the bars, and a theme change paints them again.
    @Test
    fun themeColourFollowsThemeChanges() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val s = ScreenContext(activity).also { it.activity = activity }
        run(ThemeColorApplier(s, null))
        // The status bar takes the colour resource's value.
        assertEquals(0xFF3F51B5.toInt(), activity.window.statusBarColor)
        activity.window.statusBarColor = 0
        // The bar is reset, and a new configuration on themeChanges must repaint it; the assertion
        // follows with no looper idle.
        s.themeHandler!!.themeChanges.value = activity.resources.configuration
        assertEquals(0xFF3F51B5.toInt(), activity.window.statusBarColor)
    }

    // On, a pull reloads the page; off, only the idle listener remains.
    @Test
    fun refreshTogglesWithState() {
        val layout = WebRefreshLayout(screen.context)
        val web = WebView(screen.context)
        screen.refreshLayout = layout
        screen.webView = web
        // true turns refreshing on.
        run(SwipeRefreshToggleTask(screen, mutableStateOf(true), null))
        assertTrue(layout.isEnabled)
        // The URL check step turns the layout off for this web view.
        run(WebUrlCheckTask(screen, null))
        assertFalse(layout.isEnabled)
        // A pull reloads the web view exactly once.
        RefreshHandler(screen, 4, layout).onRefresh()
        assertEquals(1, shadowOf(web).reloadInvocations)
        // false turns refreshing off again.
        run(SwipeRefreshToggleTask(screen, mutableStateOf(false), null))
        assertFalse(layout.isEnabled)
    }

    // A finished download of the controller lands in the two states.
    @Test
    fun downloadEndReachesStates() {
        screen.webView = WebView(screen.context)
        val controller = DownloadController(screen)
        // The broadcast below carries the same id, 7, as the controller's last download.
        controller.lastDownloadId = 7L
        val done = mutableStateOf<Any?>(null)
        val id = mutableStateOf<Any?>(null)
        run(ItemSetupTask(mutableStateOf<Any?>(controller), done, id, null))
        // The completion broadcast for id 7 is picked up once the looper runs.
        screen.context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L))
        ShadowLooper.idleMainLooper()
        assertEquals(7L, id.value)
        // After the broadcast, id holds 7 and done holds false.
        assertEquals(false, done.value)
    }

    // The page is asked for its focused element only past 200.
    @Test
    fun focusedElementAskedPast200() {
        val web = WebView(screen.context)
        screen.webView = web
        // 150 is not past 200, so no script is evaluated.
        run(ScrollToFocusedElementTask(mutableStateOf(150), mutableStateOf(0), screen, null))
        assertNull(shadowOf(web).lastEvaluatedJavascript)
        run(ScrollToFocusedElementTask(mutableStateOf(300), mutableStateOf(0), screen, null))
        // 300 is past 200, so the page is asked about its activeElement.
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("activeElement"))
    }

    // A configuration screen's colour paints the bars, and again after a configuration change.
    @Test
    fun configColourReappliedOnChange() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val s = ScreenContext(activity).also { it.activity = activity }
        RequestPermissionsCoroutine(app.settings.ConfigurationInfo("#102030"), s)
        // #102030 parses with full alpha, giving 0xFF102030 on the navigation bar.
        assertEquals(0xFF102030.toInt(), activity.window.navigationBarColor)
        activity.window.navigationBarColor = 0
        // A theme change repaints the navigation bar with the same colour.
        s.themeHandler!!.themeChanges.value = activity.resources.configuration
        assertEquals(0xFF102030.toInt(), activity.window.navigationBarColor)
    }

    // Cleanup hands the activity to the playback client.
    @Test
    fun cleanupHandsActivityToClient() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        screen.activity = activity
        var handed: Any? = null
        screen.playbackCleanup = PlaybackCleanup(PlaybackCleanup.Client(object : F2.b_2 {
            override fun A(activity: android.app.Activity) { handed = activity }
        }))
        // Calling the cleanup action passes the screen's activity to the client's A method.
        ActivityCleanupAction(screen, 0)()
        assertSame(activity, handed)
    }

    // The small state steps.
    @Test
    fun smallStateSteps() {
        val flag = mutableStateOf<Boolean?>(null)
        // A true source makes the target flag false.
        run(ToggleFlagTask(mutableStateOf(true), flag, null))
        assertEquals(false, flag.value)
        val value = mutableStateOf<Any?>(5)
        run(ResetValueTask(value, null))
        assertNull(value.value)
        val sheet = M.y0(true)
        // With the Unconfined dispatcher the launched work runs at once, so the sheet is off by
        // the next line.
        run(ScopeLaunchTask(CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined), sheet, null))
        assertFalse(sheet.value)
        // 45 percent gives 0.45.
        assertEquals(0.45f, PercentFloatSupplier(45)(), 0.0001f)
        // onError returns false for any error here.
        assertFalse(MediaErrorIgnoreListener().onError(null, 1, 0))
        run(NotificationPermissionTask(screen, null))
        val helper = screen.notificationHelper
        // A second run keeps the helper the first run created.
        run(NotificationPermissionTask(screen, null))
        assertSame(helper, screen.notificationHelper)
    }
}

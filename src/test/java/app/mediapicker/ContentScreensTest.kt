/*
 * Opens the preferences route of MainActivity and taps Compose texts by dispatching real touch
 * events at their centres. showPreferences() checks the full list of texts first, and tap() checks
 * that the content state is cleared before the follow-up screen is read.
 */
package app.mediapicker

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.MainActivity
import app.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The preferences route shows the settings' configuration; a tap on its close mark clears it, a tap on
 *  its button shows the button's URL on the web page screen. */
@RunWith(RobolectricTestRunner::class)
class ContentScreensTest {
    /**
     * Each test gets its own activity, already through setup, with the start URL as intent data.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/start")))
        .setup().get()

    private fun idle() {
        // Pushes pending snapshot writes to Compose so the looper idle that follows can recompose.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun showPreferences() {
        activity.screenContext.navigator!!.navigate("preferences")
        idle()
        // The texts come in semantics tree order, close mark last.
        assertEquals(listOf("Preferences", "Account", "News", "Shop", "Open home", "Downloads", "✕"), texts(activity.window.decorView))
    }

    private fun tap(text: String) {
        // Flattens the view tree, each view before its children.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val root = views(activity.window.decorView).filterIsInstance<ViewRootForTest>().first()
        fun find(n: SemanticsNode): SemanticsNode? =
            n.takeIf { n.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == text } ?: n.children.firstNotNullOfOrNull(::find)
        // The tap lands at the centre of that node's bounds in root coordinates.
        val at = find(root.semanticsOwner.unmergedRootSemanticsNode)!!.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down then up at the same point, 10 ms apart, with an idle after each so the click
            // runs.
            root.view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, action, at.x, at.y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Either tap, the close mark or a button, leaves the content state null.
        assertEquals(null, activity.screenContext.contentState.value)
        idle()
    }

    @Test
    fun configurationShowsItsSectionButtonsAndDownloadButtonUntilClosed() {
        showPreferences()
        tap("✕")
        // Once closed, only the title and the section heading remain.
        assertEquals(listOf("Preferences", "Account"), texts(activity.window.decorView))
    }

    @Test
    fun buttonShowsItsUrlOnTheWebPageScreen() {
        showPreferences()
        tap("Open home")
        assertEquals("webPage", activity.screenContext.navigator!!.currentEntry()!!.screenName)
        // The web view loads the button's URL, not the start URL.
        assertEquals("https://example.com/", shadowOf(activity.screenContext.webView).lastLoadedUrl)
    }
}

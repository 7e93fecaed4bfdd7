/*
 * Opens MainActivity and plays a page's file input through the web chrome callback, then taps the
 * buttons of the media sheet that opens. ask() passes one accept type and a callback that stores
 * the answer, and tap() fires the click action of the node whose child shows the label. The tests
 * read the requested permission, the sheet state, the toast and the answer.
 */
package app.mediapicker

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebChromeClient.FileChooserParams
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.MainActivity
import app.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A page's file input opens the media sheet; its buttons ask for permissions or start a recorder. */
@RunWith(RobolectricTestRunner::class)
class MediaSheetTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/")))
        .setup().get()
    private val data = activity.screenContext
    /**
     * Starts as an empty array, so a null later shows the callback was answered with null.
     */
    private var answer: Array<Uri>? = arrayOf()

    private fun ask(accept: String) {
        // A MODE_OPEN chooser with one accept type and capture off; its title and file name hint
        // are null.
        val params = object : FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf(accept)
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent()
        }
        data.webCallback!!.onShowFileChooser(data.webView, { answer = it }, params)
        // Lets Compose see the sheet state change before the looper runs.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(label: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.children.any { label in (it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList()) } }
                ?: node.children.firstNotNullOfOrNull(::find)
        // Walks the view tree one level at a time and stops at the first empty level.
        val root = generateSequence(listOf(activity.window.decorView)) { views -> views.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<ViewRootForTest>().first()
        // Runs the click action directly instead of sending touch events.
        find(root.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun imageInputOffersImageAndFileAndAsksForTheCamera() {
        ask("image/*")
        val shown = texts(activity.window.decorView)
        assertTrue(shown.containsAll(listOf("Choose an action", "Image", "File")))
        // An image accept type offers neither video nor audio.
        assertFalse("Video" in shown || "Audio" in shown)
        tap("Image")
        // Choosing Image asks for the camera permission alone and closes the sheet.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        assertFalse(data.sheetShown.value)
    }

    @Test
    fun audioWithoutRecorderToastsAndAnswersNull() {
        // With the permission already granted there is no prompt, so the recorder is looked for
        // straight away.
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Robolectric then makes starting an activity that nothing resolves throw.
        shadowOf(activity.application).checkActivities(true)
        ask("audio/*")
        tap("Audio")
        assertEquals("No voice recorder application found on device.", ShadowToast.getTextOfLatestToast())
        // Without a recorder the page's callback gets null.
        assertEquals(null, answer)
    }
}

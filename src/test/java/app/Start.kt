/*
 * Starts MainActivity for a URL and optional route given as system properties, then prints the
 * route, the web view's URL and the screen texts, and saves a PNG of the window. texts() and
 * collect() read the Compose semantics tree, and the test files of other packages import them too.
 * NATIVE graphics mode is what lets the draw call produce real pixels.
 */
package app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The start: `mvn -B -q test -Dtest=Start -Dstart.url=URL [-Dstart.route=ROUTE]`; prints the route and texts, writes target/start.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        // Without -Dstart.url the example home page is opened.
        val url = System.getProperty("start.url") ?: "https://example.com/"
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get()
        // The route is navigated before the looper is drained, so its screen is what gets printed
        // and drawn.
        System.getProperty("start.route")?.let { activity.screenContext.navigator!!.navigate(it) }
        shadowOf(Looper.getMainLooper()).idle()
        println("route: " + activity.screenContext.navigator?.currentEntry()?.screenName)
        println("web page: " + activity.screenContext.webView?.url)
        println("texts: " + texts(activity.window.decorView))
        val root = activity.window.decorView
        // The decor view needs a laid-out, non-zero size, since createBitmap rejects a zero width
        // or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target directory must already
        // exist.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** The texts that the Compose views under the view show. */
fun texts(view: View): List<String> = when (view) {
    is ViewRootForTest -> collect(view.semanticsOwner.unmergedRootSemanticsNode)
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Walks the unmerged tree depth first, each node's own texts before its children's, so every text
 * node counts separately and in screen tree order.
 */
private fun collect(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::collect)

/*
 * Checks the keyboard handling: LayoutChangeListener turns a view's height into a bottom inset on
 * the screen context, and WebViewScrollCallback reads a position reported by the page and scrolls
 * the web view.
 */
package app.mediapicker

import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import app.settings.ScreenContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Insets follow half a view's height (none while it is hidden); the page scrolls only past 500. */
@RunWith(RobolectricTestRunner::class)
class KeyboardInsetsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val data = ScreenContext(context)

    @Test
    fun optionalInsetIsHalfTheVisibleHeightAndZeroWhenHidden() {
        val view = View(context).apply { layout(0, 0, 100, 120) }
        val listener = LayoutChangeListener(1, data)
        // A height of 120 gives an inset of 60.
        listener.onLayoutChange(view, 0, 0, 100, 120, 0, 0, 0, 0)
        assertEquals(60, data.insets.bottom)
        view.visibility = View.GONE
        // The same size with the view GONE gives 0.
        listener.onLayoutChange(view, 0, 0, 100, 120, 0, 0, 0, 0)
        assertEquals(0, data.insets.bottom)
    }

    @Test
    fun scrollsByTheKeyboardHeightOnlyWhenTheFocusedElementIsLow() {
        data.webView = WebView(context)
        val callback = WebViewScrollCallback(data, mutableStateOf(300), mutableStateOf(0))
        // 400 is not past 500, so there is no scroll.
        callback.onReceiveValue("400")
        // Text that is not a number is ignored without an error.
        callback.onReceiveValue("not a number")
        assertEquals(0, data.webView!!.scrollY)
        callback.onReceiveValue("600")
        // 600 is past 500, so the page scrolls by the 300 held in the first state.
        assertEquals(300, data.webView!!.scrollY)
    }
}

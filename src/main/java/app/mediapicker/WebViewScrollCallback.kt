/*
 * Parses a string result as a content height and scrolls owner's WebView by scrollOffset when the
 * content is tall and the offset differs from heightState.
 */
package app.mediapicker

import android.view.View
import android.webkit.ValueCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.settings.ScreenContext

class WebViewScrollCallback(
    private val owner: ScreenContext,
    private val scrollOffset: State<Int>,
    private val heightState: MutableState<Int>
) : ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        // Input that is not a number becomes -1, which skips the status bar addition and fails the
        // 500 check. For example, "600" with a status bar of 24 gives 624, which is over 500.
        val height = value.toFloatOrNull() ?: -1f
        val totalContentHeight =
            if (height > 0) height + owner.insets.statusBar.height() else height
        val contentExceedsView = totalContentHeight > 500f
        val needsScrolling = contentExceedsView && p4.a_2.i(scrollOffset) != heightState.value
        // webView must be non-null whenever scrolling is needed, or !! throws.
        if (needsScrolling && owner.webView!!.visibility == View.VISIBLE) {
            owner.webView!!.scrollBy(0, scrollOffset.value)
        }
    }
}

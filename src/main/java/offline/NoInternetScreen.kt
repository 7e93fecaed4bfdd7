/*
 * Shows the offline screen. Its Retry reloads the WebView and starts two PageLoadPoller runnables
 * that share dataObject.pollState, whose pending flag blocks a new retry while set.
 */
package offline

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.web.R
import app.mediapicker.ViewAndTintContent
import app.settings.ScreenContext
import app.webview2.PageLoadPoller

@Composable
fun noInternetScreen(dataObject: ScreenContext) {
    // The offline mark and, once retried, a spinner, both in the theme colour.
    val color = remember { mutableStateOf("#" + Integer.toHexString(dataObject.context.getColor(R.color.theme_color))) }
    // Set on the first Retry tap and never cleared here, so the spinner stays up after that.
    val retried = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Box(Modifier.size(48.dp)) { ViewAndTintContent(color, 1)(P.q_2(currentComposer), 0) }
        BasicText("No internet connection")
        BasicText("Retry", Modifier.clickable { retried.value = true; retry(dataObject) }.padding(vertical = 12.dp))
        if (retried.value) Box(Modifier.size(32.dp)) { ViewAndTintContent(color, 0)(P.q_2(currentComposer), 0) }
    }
}

/** Loads the page again and polls its progress; a second retry within a second is ignored. */
fun retry(dataObject: ScreenContext) {
    val poll = dataObject.pollState
    if (poll.pending) return
    // Throws NullPointerException when the screen has no WebView. Because pending is set only
    // after this line, that failure leaves retries unblocked.
    val webView = dataObject.webView!!
    poll.pending = true
    poll.checking = true
    poll.loading = true
    // Uses the WebView's current URL, falling back to initialUrl; if both are null, the load below
    // throws.
    poll.pendingUrl = webView.url ?: dataObject.initialUrl
    webView.loadUrl(poll.pendingUrl!!)
    val handler = Handler(Looper.getMainLooper())
    // Both pollers share poll and run on the main thread: kind 0 after 1000 ms, and kind 1 as soon
    // as the queue reaches it.
    handler.postDelayed(PageLoadPoller(poll, 0), 1000)
    handler.post(PageLoadPoller(poll, 1))
}

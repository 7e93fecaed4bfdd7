package offline

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.ScreenContext
import app.webview2.PageLoadPoller

@Composable
fun noInternetScreen(dataObject: ScreenContext) {
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        BasicText("No internet connection")
        BasicText("Retry", Modifier.clickable { retry(dataObject) }.padding(vertical = 12.dp))
    }
}

/** Loads the page again and polls its progress; a second retry within a second is ignored. */
fun retry(dataObject: ScreenContext) {
    val poll = dataObject.pollState
    if (poll.pending) return
    val webView = dataObject.webView!!
    poll.pending = true
    poll.checking = true
    poll.loading = true
    poll.pendingUrl = webView.url ?: dataObject.initialUrl
    webView.loadUrl(poll.pendingUrl!!)
    val handler = Handler(Looper.getMainLooper())
    handler.postDelayed(PageLoadPoller(poll, 0), 1000)
    handler.post(PageLoadPoller(poll, 1))
}

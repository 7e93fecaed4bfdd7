package app.webpage

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.mediapicker.ConditionalRestartTask
import app.mediapicker.DetachCheckTask
import app.mediapicker.ItemSetupTask
import app.mediapicker.NotificationPermissionTask
import app.mediapicker.PercentFloatSupplier
import app.mediapicker.ProgressObserverTask
import app.mediapicker.ResetValueTask
import app.mediapicker.ScrollToFocusedElementTask
import app.mediapicker.SwipeRefreshToggleTask
import app.mediapicker.ToggleFlagTask
import app.mediapicker.WebUrlCheckTask
import app.settings.ScreenContext

/** The web page screen's steps: refresh, keyboard focus, download notices, and the page's progress line. */
@Composable
fun PageSteps(screen: ScreenContext, url: String?) {
    val refresh = remember { P.Y(false) }
    val keyboardHeight = remember { P.Y(0) }
    val lastHeight = remember { P.Y(0) }
    val downloadDone = remember { P.Y<Any?>(null) }
    val downloadId = remember { P.Y<Any?>(null) }
    // Opened on the start URL (as after a reload of the start route), the page shows the splash again.
    val atStart = remember { P.Y(url == null) }
    LaunchedEffect(Unit) {
        I8.A_2.t(this, null, null, ConditionalRestartTask(screen, atStart, null), 3)
        I8.A_2.t(this, null, null, NotificationPermissionTask(screen, null), 3)
    }
    LaunchedEffect(screen.webView) { I8.A_2.t(this, null, null, DetachCheckTask(refresh, lastHeight, screen, null), 3) }
    // Pull to refresh is on once the splash is gone, and only for a page with a URL.
    LaunchedEffect(screen.splashVisible.value) { I8.A_2.t(this, null, null, ToggleFlagTask(screen.splashVisible, refresh, null), 3) }
    LaunchedEffect(refresh.value, screen.progress.value == 100) {
        I8.A_2.t(this, null, null, SwipeRefreshToggleTask(screen, refresh, null), 3)
        if (refresh.value) I8.A_2.t(this, null, null, WebUrlCheckTask(screen, null), 3)
    }
    keyboardHeight.value = WindowInsets.ime.getBottom(LocalDensity.current)
    LaunchedEffect(keyboardHeight.value) {
        I8.A_2.t(this, null, null, ScrollToFocusedElementTask(keyboardHeight, lastHeight, screen, null), 3)
    }
    LaunchedEffect(screen.downloadController.value) {
        I8.A_2.t(this, null, null, ItemSetupTask(screen.downloadController, downloadDone, downloadId, null), 3)
    }
    val context = screen.context
    LaunchedEffect(downloadId.value) {
        if (downloadId.value != null) {
            Toast.makeText(context, if (downloadDone.value == true) "Download complete" else "Download failed", 0).show()
            I8.A_2.t(this, null, null, ResetValueTask(downloadId, null), 3)
        }
    }
    val percent = screen.progress.value
    LaunchedEffect(percent) { I8.A_2.t(this, null, null, ProgressObserverTask(screen, screen.progress, null), 3) }
    val line = if (percent in 1..99) PercentFloatSupplier(percent) else null
    SideEffect { screen.progressIndicator = line }
    if (line != null) Box(Modifier.fillMaxWidth(line()).height(3.dp).background(Color(0xFF1E88E5)))
}

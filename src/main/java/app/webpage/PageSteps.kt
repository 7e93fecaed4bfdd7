/*
 * Runs the web page screen's steps as LaunchedEffects, each restarted when its key changes: splash
 * visibility, refresh with progress completion, keyboard height, the download controller, the
 * download id and the progress. Remembered states such as refresh, the two heights and the
 * download result carry values between steps. While the page loads, it also draws a 3dp blue line
 * and publishes it as screen.progressIndicator.
 */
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
import androidx.compose.runtime.mutableStateOf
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
import app.mediapicker.launchStep
import app.settings.ScreenContext

/** The web page screen's steps: refresh, keyboard focus, download notices, and the page's progress line. */
@Composable
fun PageSteps(screen: ScreenContext, url: String?) {
    val refresh = remember { mutableStateOf(false) }
    val keyboardHeight = remember { mutableStateOf(0) }
    val lastHeight = remember { mutableStateOf(0) }
    val downloadDone = remember { mutableStateOf<Any?>(null) }
    val downloadId = remember { mutableStateOf<Any?>(null) }
    // Opened on the start URL (as after a reload of the start route), the page shows the splash again.
    val atStart = remember { mutableStateOf(url == null) }
    LaunchedEffect(Unit) {
        launchStep(ConditionalRestartTask(screen, atStart, null))
        launchStep(NotificationPermissionTask(screen, null))
    }
    LaunchedEffect(screen.webView) { launchStep(DetachCheckTask(refresh, lastHeight, screen, null)) }
    // Pull to refresh is on once the splash is gone, and only for a page with a URL.
    LaunchedEffect(screen.splashVisible.value) { launchStep(ToggleFlagTask(screen.splashVisible, refresh, null)) }
    // The second key is a Boolean, so the effect restarts only when progress reaches or leaves
    // 100, not on each percent. Going from 40 to 70 keeps it running; going from 99 to 100
    // restarts it.
    LaunchedEffect(refresh.value, screen.progress.value == 100) {
        launchStep(SwipeRefreshToggleTask(screen, refresh, null))
        if (refresh.value) launchStep(WebUrlCheckTask(screen, null))
    }
    // The IME bottom inset in pixels is read on every composition. The effect below restarts only
    // when that value changes, for example from 0 to 800 as the keyboard opens.
    keyboardHeight.value = WindowInsets.ime.getBottom(LocalDensity.current)
    LaunchedEffect(keyboardHeight.value) {
        launchStep(ScrollToFocusedElementTask(keyboardHeight, lastHeight, screen, null))
    }
    LaunchedEffect(screen.downloadController.value) {
        launchStep(ItemSetupTask(screen.downloadController, downloadDone, downloadId, null))
    }
    val context = screen.context
    LaunchedEffect(downloadId.value) {
        // The first run, with a null id, shows nothing. Only a downloadDone of exactly true reads
        // as complete, so false or null shows the failure text.
        if (downloadId.value != null) {
            Toast.makeText(context, if (downloadDone.value == true) "Download complete" else "Download failed", 0).show()
            launchStep(ResetValueTask(downloadId, null))
        }
    }
    val percent = screen.progress.value
    LaunchedEffect(percent) { launchStep(ProgressObserverTask(screen, screen.progress, null)) }
    // Only a value from 1 to 99 shows the line. A value of 0 or 100 gives null, which hides the
    // line and clears progressIndicator.
    val line = if (percent in 1..99) PercentFloatSupplier(percent) else null
    // SideEffect runs after each committed composition, so the indicator is published only once
    // this frame is applied.
    SideEffect { screen.progressIndicator = line }
    if (line != null) Box(Modifier.fillMaxWidth(line()).height(3.dp).background(Color(0xFF1E88E5)))
}

/*
 * Draws the splash while screen.splashVisible is true: a white full-screen box with a looping
 * Lottie animation for a .json asset, a VideoView playing an .mp4 path, or just white for any
 * other file. Startup effects check the file type and, when there is no WebView, schedule the
 * dismissal. Another effect hands each progress change on. The shared stopped flag, once true,
 * makes the view's update block cancel the animation.
 */
package app.splash

import android.widget.ImageView
import android.widget.VideoView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import app.mediapicker.MediaErrorIgnoreListener
import app.mediapicker.ProgressCompletionTask
import app.mediapicker.ScheduleProgressTask
import app.mediapicker.SplashLoadErrorCallback
import app.mediapicker.SplashUnsupportedTask
import app.mediapicker.launchStep
import app.settings.ScreenContext
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable

/**
 * The splash over the page while it loads: the settings' Lottie animation (.json in assets) or video (.mp4),
 * until SplashController.dismiss hides it.
 */
@Composable
fun SplashScreen(screen: ScreenContext) {
    val stopped = remember { mutableStateOf(false) }
    // Reading splashVisible subscribes this composable, so restart recomposes it. While the value
    // is false, everything below leaves composition, so done and the effects start afresh when the
    // splash shows again.
    if (!screen.splashVisible.value) return
    val file = screen.splashFile
    val done = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // For example, "intro.gif" gives true, while "intro.json" and a null file both give false.
        val unsupported = file != null && !file.endsWith(".json") && !file.endsWith(".mp4")
        launchStep(SplashUnsupportedTask(unsupported, screen, stopped, null))
        // Without a page under it, the splash goes after its timer.
        if (screen.webView == null) launchStep(ScheduleProgressTask(screen, null))
    }
    // Restarts the step on each progress change, for example from 30 to 60.
    LaunchedEffect(screen.progress.value) {
        launchStep(ProgressCompletionTask(screen, screen.pageProgress, done, null))
    }
    Box(Modifier.fillMaxSize().background(Color.White)) {
        if (file != null && file.endsWith(".json")) {
            AndroidView({ context ->
                val drawable = LottieDrawable()
                // The composition loads asynchronously, and until the listener sets it the
                // ImageView shows an empty drawable.
                LottieCompositionFactory.fromAsset(context, file).addListener {
                    drawable.composition = it
                    drawable.repeatCount = LottieDrawable.INFINITE
                    drawable.playAnimation()
                }.addFailureListener(SplashLoadErrorCallback(stopped, context, screen))
                ImageView(context).apply { setImageDrawable(drawable) }
            }, update = { if (stopped.value) (it.drawable as LottieDrawable).cancelAnimation() })
        } else if (file != null && file.endsWith(".mp4")) {
            AndroidView({ VideoView(it).apply { setOnErrorListener(MediaErrorIgnoreListener()); setVideoPath(file); start() } })
        }
    }
}

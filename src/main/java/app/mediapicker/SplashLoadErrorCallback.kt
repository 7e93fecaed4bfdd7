package app.mediapicker

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.splash.SplashController.dismiss as navigateNext
import app.settings.ScreenContext

/**
 * Failure listener for the splash animation: stops the animation,
 * reports the unsupported file and moves on.
 */
class SplashLoadErrorCallback(
    val stopAnimationState: MutableState<Boolean>,
    val context: Context,
    val screenObjects: ScreenContext,
) : com.airbnb.lottie.LottieListener<Throwable> {

    override fun onResult(result: Throwable?) {
        // The animation is stopped before the toast and navigation, so it does not keep running
        // after the failure.
        stopAnimationState.value = true
        Toast.makeText(
            context,
            "Splash Animation File not Supported",
            1,
        ).show()

        // Navigation follows immediately with no delay, so a bad splash file never blocks startup.
        navigateNext(screenObjects, 0L)
    }
}

package app.splash

import android.os.Handler
import android.os.Looper
import app.settings.ScreenContext

/** Shows and hides the splash that covers the first page while it loads. */
object SplashController {
    /** Hides the splash [delay] seconds from now, moving on to the page under it. */
    @JvmStatic
    fun dismiss(screen: ScreenContext, delay: Long) {
        // The delay is in seconds: 3 hides the splash 3000 ms later, on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({ screen.splashVisible.value = false }, delay * 1000)
    }

    /** Shows the splash again; it then schedules its own dismissal. */
    @JvmStatic
    fun restart(screen: ScreenContext) {
        // Showing the splash again brings its composable back, so its effects start over.
        screen.splashVisible.value = true
    }
}

package app.mediapicker

import app.settings.ScreenContext

/**
 * [kind] 0 hands the activity to the playback cleanup client;
 * any other [kind] pops the navigation stack, finishing the activity when nothing is left.
 */
class ActivityCleanupAction(
    val screenObjects: ScreenContext,
    val kind: Int,
) : () -> Unit {

    override operator fun invoke() {
        val context = screenObjects
        when (kind) {
            0 -> {
                // Does nothing if there is no cleanup object or it has no client.
                val playbackCleanup = context.playbackCleanup
                if (playbackCleanup != null) {
                    val activity = context.activity
                    val client = playbackCleanup.client
                    if (client != null) {
                        (client.A as F2.b_2).A(activity)
                    }
                }
            }
            else -> {
                val sessionManager = context.navController
                val sessionUser = sessionManager?.previousBackStackEntry?.destination
                // When there is no previous navigation entry, the activity finishes; the pop
                // below still runs either way.
                if (sessionUser == null) {
                    context.activity.finish()
                }
                context.navController?.popBackStack()
            }
        }
    }
}

package app.settings

import android.net.Uri
import androidx.navigation.NavHostController

/** The app's navigation: routes are screen names, with an optional `url` argument. */
class Navigator(val controller: NavHostController) {
    class Entry(val screenName: String?)

    fun currentEntry(): Entry? =
        controller.currentBackStackEntry?.let { Entry(it.destination.route?.substringBefore('?')) }

    fun navigate(screenName: String, url: String? = null) =
        controller.navigate(if (url == null) screenName else "$screenName?url=${Uri.encode(url)}")

    /** Shows the start route again in place of the whole stack. */
    fun reload() = controller.navigate(controller.graph.startDestinationRoute!!) {
        // Popping the whole graph inclusively leaves the start route as the only entry.
        popUpTo(controller.graph.id) { inclusive = true }
    }
}

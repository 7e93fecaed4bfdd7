package app.content

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import app.mediapicker.ContentComposable
import app.mediapicker.RequestPermissionsCoroutine
import app.settings.ButtonItem
import app.settings.ConfigurationInfo
import app.settings.ContentItem
import app.settings.ScreenContext

/** Shows the configuration or content item held in [contentState]; a button closes it and shows its URL on the web page screen. */
fun ScreenContent(owner: ScreenContext, contentState: MutableState<Any?>, composer: P.q_2, changed: Int) {
    // A button with no url only closes the item; one with a url also opens it as webPage's url
    // argument.
    val onAction = { button: ButtonItem ->
        button.url?.let { owner.navigator?.navigate("webPage", it) }
        contentState.value = null
    }
    // Null or any other value shows nothing.
    when (val item = contentState.value) {
        is ConfigurationInfo -> composer.x { ContentComposable(item, owner, onAction, contentState)() }
        is ContentItem -> composer.x { ContentComposable(item, onAction, owner, contentState)() }
    }
    // A configuration screen paints the bars in its colour, and again after each configuration change.
    (contentState.value as? ConfigurationInfo)?.let { composer.x { LaunchedEffect(it) { RequestPermissionsCoroutine(it, owner) } } }
}

package app.screen

import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.settings.ScreenContext

/** Readies the screen for content shown over the page: the page's keyboard is hidden. */
@Suppress("UNUSED_PARAMETER")
fun ScreenSetup(owner: ScreenContext, composer: P.q_2, changed: Int) = composer.x {
    val keyboard = LocalSoftwareKeyboardController.current
    // SideEffect runs after every successful recomposition, so the keyboard is hidden again each
    // time.
    SideEffect { keyboard?.hide() }
}

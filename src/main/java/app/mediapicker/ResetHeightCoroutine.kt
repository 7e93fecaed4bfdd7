/*
 * Sets resultState to a height of zero dp, whatever value heightState holds.
 */
package app.mediapicker

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.settings.ScreenContext

suspend fun ResetHeightCoroutine(
    heightState: MutableState<Int>,
    resultState: MutableState<Dp>,
    owner: ScreenContext
) {
    val currentHeight = p4.a_2.i(heightState)
    val statusBarHeight = owner.insets.statusBar.height()
    owner.context

    // Reset result
    val resetHeight = Dp(0f)
    // Writing to the MutableState makes the Compose readers of resultState recompose with 0 dp.
    resultState.value = resetHeight
}

package app.mediapicker

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings.ScreenContext

/** The close mark of a content screen ([kind] 2 configuration, 5 content item): a tap clears the shown item. */
class IndicatorContent(private val owner: ScreenContext, private val stateHolder: MutableState<Any?>, val kind: Int) {
    @Composable
    operator fun invoke() {
        // Keyed on stateHolder, so the gesture coroutine restarts only when a different state is
        // passed.
        BasicText("✕", Modifier.padding(16.dp).pointerInput(stateHolder) {
            // A null state makes ScreenContent show nothing.
            ObserveActionCoroutine(this) { stateHolder.value = null }
        }, androidx.compose.ui.text.TextStyle(fontSize = 24.sp))
    }
}

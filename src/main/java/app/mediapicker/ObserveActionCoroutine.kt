/*
 * Suspends while it waits for taps on pointerScope, and uses the result of F8.q_2(block, 6) as the
 * onTap handler.
 */
package app.mediapicker

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun ObserveActionCoroutine(pointerScope: PointerInputScope, block: () -> Unit) {
    pointerScope.detectTapGestures(onTap = F8.q_2(block, 6))
}

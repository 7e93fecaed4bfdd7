/*
 * Suspends in detectTapGestures on pointerScope, and uses the result of F8.q_2(block, 5) as onTap.
 */
package app.mediapicker

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun ObserveStateCoroutine(pointerScope: PointerInputScope, block: B0.N_2) {
    pointerScope.detectTapGestures(onTap = F8.q_2(block, 5))
}

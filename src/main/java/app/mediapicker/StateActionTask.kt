package app.mediapicker

import M.y0
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hides the sheet of [state]; launched by ScopeLaunchTask. */
class StateActionTask(val state: y0, val completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = state.b()
}

// Stands in for the back-handler's launched block: runs onBack over the holder's event channel while the callback is enabled.
package backflow

import androidx.activity.OnBackPressedCallback
import app.transport.Holder
import eventchannel.EventChannel
import functions.ProgressHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import kotlin.coroutines.Continuation

class BackFlowBlock(
    private val handler: OnBackPressedCallback,
    private val onBack: ProgressHandler,
    private val holder: Holder,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (handler.isEnabled) {
            var completed = false
            onBack((holder.first as EventChannel).consumeAsFlow().onCompletion { completed = true })
            check(completed) { "You must collect the progress flow" }
        }
    }
}

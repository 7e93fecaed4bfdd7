// Stands in for kotlinx.coroutines' builders: `t` is launch$default (mask bit 1 default context, bit 2 default start).
package I8

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object A_2 {
    /** [block] is a suspend CoroutineScope.() -> Unit: a j7.i_2 step or a Kotlin suspend lambda. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun t(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context!!,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
            block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
        )
}

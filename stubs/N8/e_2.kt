// Stands in for kotlinx.coroutines.internal.ContextScope: a scope over a given context.
package N8

import kotlin.coroutines.CoroutineContext

class e_2(override val coroutineContext: CoroutineContext) : I8.CoroutineScope

// Stands in for the back handler's onBack: a suspend function over the flow of back events.
package functions

import kotlinx.coroutines.flow.Flow

typealias ProgressHandler = suspend (Flow<Any?>) -> Unit

// Stands in for kotlinx.coroutines.CoroutineScope as the suspend blocks receive it: the real type.
package I8

typealias x_2 = kotlinx.coroutines.CoroutineScope

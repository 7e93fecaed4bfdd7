// Stands in for kotlinx.coroutines.CoroutineScope under the shortened package I8 (extends the real one).
package I8

interface CoroutineScope : kotlinx.coroutines.CoroutineScope

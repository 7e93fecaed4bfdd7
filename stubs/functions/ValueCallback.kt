// Stands in for a one-argument callback (Kotlin's Function1).
package functions

typealias ValueCallback = (Any?) -> Unit

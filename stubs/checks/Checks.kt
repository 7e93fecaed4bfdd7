// Stands in for Guava's Preconditions.checkState.
package checks

object Checks {
    fun checkState(expression: Boolean, message: Any?) {
        if (!expression) throw IllegalStateException(message.toString())
    }
}

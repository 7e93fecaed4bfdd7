// Stands in for Compose's out-of-line error throwers.
package errors

object InlineErrors {
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

    fun throwError(message: String): Nothing = throw IllegalStateException(message)
}

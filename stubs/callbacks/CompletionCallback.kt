// Stands in for a library's completion callback.
package callbacks

interface CompletionCallback {
    fun onResult(value: Any?)
}

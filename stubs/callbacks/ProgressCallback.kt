// Stands in for a library's status code callback.
package callbacks

interface ProgressCallback {
    fun onCode(code: Int)
}

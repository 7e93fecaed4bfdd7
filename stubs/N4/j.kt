// Stands in for Play services' TaskCompletionSource under a short name: c is the served trySetException.
package N4

import com.google.android.gms.tasks.TaskCompletionSource

class j {
    @JvmField val source = TaskCompletionSource<Any?>()

    fun c(exception: Exception): Boolean = source.trySetException(exception)
}

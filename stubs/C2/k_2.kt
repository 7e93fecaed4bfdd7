// Stands in for WorkManager's SettableFuture on the served resolvable future: i sets the value, j the failure.
package C2

import androidx.concurrent.futures.AbstractResolvableFuture

class k_2 : AbstractResolvableFuture<Any?>() {
    fun i(value: Any?): Boolean = set(value)

    fun j(failure: Throwable): Boolean = setException(failure)
}

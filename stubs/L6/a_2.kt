// Stands in for RxJava's DisposableHelper: d sets once (a second one is disposed), f replaces.
package L6

import H6.b_2
import java.util.concurrent.atomic.AtomicReference

object a_2 {
    @JvmStatic
    fun d(field: AtomicReference<b_2>, disposable: b_2?): Boolean {
        if (field.compareAndSet(null, disposable)) return true
        disposable?.dispose()
        return false
    }

    @JvmStatic
    fun f(field: AtomicReference<b_2>, disposable: b_2?): Boolean {
        // RxJava refuses a disposed field; this never does.
        field.set(disposable)
        return true
    }
}

// Stands in for RxJava's Observer: b subscribed, c next, onComplete, onError.
package F6

interface j {
    fun b(disposable: H6.b_2?)
    fun c(value: Any?)
    fun onComplete()
    fun onError(error: Throwable?)
}

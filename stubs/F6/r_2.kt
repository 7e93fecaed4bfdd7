// Stands in for RxJava's SingleObserver: b subscribed, c success, onError.
package F6

interface r_2 {
    fun b(disposable: H6.b_2?)
    fun c(value: Any?)
    fun onError(error: Throwable?)
}

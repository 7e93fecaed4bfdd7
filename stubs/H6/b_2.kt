// Stands in for RxJava's Disposable.
package H6

interface b_2 {
    fun dispose()
}

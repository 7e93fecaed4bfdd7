// Stands in for Glide's DataFetcher.DataCallback: e load failed, f data ready.
package m3

interface d_2 {
    fun e(exception: Exception?)
    fun f(data: Any?)
}

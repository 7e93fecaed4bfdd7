// Stands in for the image loader's request listener.
package imageload

interface LoadListener {
    fun onFailure(error: FailureResult)

    fun onResourceReady(result: SuccessResult)
}

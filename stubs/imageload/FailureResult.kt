// Stands in for the image loader's error result.
package imageload

class FailureResult(@JvmField val throwable: Throwable)

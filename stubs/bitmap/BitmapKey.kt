// Stands in for the image loader's memory cache key.
package bitmap

data class BitmapKey(val key: String)

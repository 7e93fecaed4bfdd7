// Stands in for the image loader's second-level (weak) bitmap memory cache.
package bitmap

import android.graphics.Bitmap

interface BitmapStore {
    fun find(key: BitmapKey): CachedBitmap?

    fun store(key: BitmapKey, bitmap: Bitmap, extras: Map<*, *>, size: Int)
}

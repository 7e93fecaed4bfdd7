// Stands in for the image loader's strong memory cache record: bitmap, extras and size in bytes.
package bitmap

import android.graphics.Bitmap

class BitmapRecord(@JvmField val bitmap: Bitmap, @JvmField val extras: Map<*, *>, @JvmField val size: Int)

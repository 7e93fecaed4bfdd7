// Stands in for the image loader's cached bitmap value.
package bitmap

import android.graphics.Bitmap

class CachedBitmap(@JvmField val bitmap: Bitmap, @JvmField val extras: Map<*, *>)

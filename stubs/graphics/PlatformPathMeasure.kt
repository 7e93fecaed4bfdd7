// Stands in for Compose's Android path measure.
package graphics

import android.graphics.PathMeasure

class PlatformPathMeasure {
    @JvmField
    val internalMeasure = PathMeasure()

    fun getSegment(start: Float, end: Float, destination: PlatformPath) =
        internalMeasure.getSegment(start, end, destination.internalPath, true)
}

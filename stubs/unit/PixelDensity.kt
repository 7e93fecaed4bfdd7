// Stands in for Compose's Density, with pixel to dp conversion as a plain call.
package unit

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class PixelDensity(density: Float) {
    private val density = Density(density)

    fun toDp(px: Int): Dp = with(density) { px.toDp() }
}

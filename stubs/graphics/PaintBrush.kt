// Stands in for the drawing brush (Compose's Brush); createPath() makes an empty platform path.
package graphics

import androidx.compose.ui.graphics.Brush

class PaintBrush(@JvmField val brush: Brush) {
    companion object {
        @JvmStatic
        fun createPath() = PlatformPath()
    }
}

// Stands in for Compose's default shape (RectangleShape).
package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object ShapeDefaults {
    @JvmField
    val DEFAULT: Shape = RectangleShape
}

// Stands in for Compose graphics' colour and blend-mode helpers (j0.H_2): Color(Int), toArgb, toPorterDuffMode, RectangleShape.
package j0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode

object H_2 {
    @JvmField val a_3 = RectangleShape
    fun b(argb: Int) = Color(argb)
    fun E(color: Color) = color.toArgb()
    fun G(blendMode: Int) = BlendMode(blendMode).toPorterDuffMode()
}

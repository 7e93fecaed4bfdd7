// Stands in for Compose foundation's background modifier (Modifier.background with a colour, or a packed colour, and a shape).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    fun a(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)
}

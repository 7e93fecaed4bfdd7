// Stands in for Compose foundation's Modifier.background(color, shape) (a_2.a).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    fun a(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)
}

// Stands in for Compose graphics' Color constants (j0.s_2).
package j0

import androidx.compose.ui.graphics.Color

object s_2 {
    val b = Color.Black
    val f = Color.White
}

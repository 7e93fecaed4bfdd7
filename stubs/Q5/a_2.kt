// Stands in for Compose UI's Int.sp (Q5.a_2.L).
package Q5

import androidx.compose.ui.unit.sp

object a_2 {
    fun L(value: Int) = value.sp
}

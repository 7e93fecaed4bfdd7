// Stands in for Compose foundation's RoundedCornerShape by percent (H.e_2.a).
package H

import androidx.compose.foundation.shape.RoundedCornerShape

object e_2 {
    fun a(percent: Int) = RoundedCornerShape(percent)
}

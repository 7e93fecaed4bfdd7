// Stands in for Compose foundation's Row measure policy (B.L_2.a).
package B

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.ui.Alignment

object L_2 {
    fun a(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: P.q_2, changed: Int) =
        composer.x { rowMeasurePolicy(horizontal, vertical) }
}

// Stands in for Compose foundation's Column measure policy (B.q_2.a).
package B

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.ui.Alignment

object q_2 {
    fun a(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: P.q_2, changed: Int) =
        composer.x { columnMeasurePolicy(vertical, horizontal) }
}

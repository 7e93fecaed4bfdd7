// Stands in for Compose foundation's Arrangement (B.h_2): Start for rows, Top for columns.
package B

import androidx.compose.foundation.layout.Arrangement

object h_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
}

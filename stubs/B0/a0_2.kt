// Stands in for Compose UI's modifier element (B0.a0_2): a Modifier whose e() chains another one (then).
package B0

import androidx.compose.ui.Modifier

open class a0_2(m: Modifier) : Modifier by m {
    fun e(other: Modifier) = then(other)
}

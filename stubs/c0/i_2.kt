// Stands in for Compose UI's empty Modifier (c0.i_2.z).
package c0

import androidx.compose.ui.Modifier

object i_2 {
    @JvmField val z: Modifier = Modifier
}

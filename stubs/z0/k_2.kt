// Stands in for Compose UI's ContentScale constants (z0.k_2).
package z0

import androidx.compose.ui.layout.ContentScale

object k_2 {
    @JvmField val d = ContentScale.Crop
}

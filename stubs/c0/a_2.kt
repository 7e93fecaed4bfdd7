// Stands in for Compose UI's Alignment constants (c0.a_2).
package c0

import androidx.compose.ui.Alignment

object a_2 {
    @JvmField val z = Alignment.TopStart
    @JvmField val B = Alignment.TopEnd
    @JvmField val C = Alignment.CenterStart
    @JvmField val D = Alignment.Center
    @JvmField val E = Alignment.CenterEnd
    @JvmField val F = Alignment.BottomStart
    @JvmField val H = Alignment.BottomEnd
    @JvmField val I = Alignment.Top
    @JvmField val K = Alignment.Start
}

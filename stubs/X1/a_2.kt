// Stands in for Compose foundation's weight(1f) of a row (B) or column (C) child.
package X1

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier

object a_2 {
    fun B(): Modifier = B0.a0_2(LayoutWeightElement(1f, true))
    fun C(modifier: Modifier) = modifier.then(LayoutWeightElement(1f, true))
}

// Stands in for Compose foundation's padding modifiers (b_2): all sides, and each side.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2 {
    fun c(modifier: Modifier, all: Float) = modifier.padding(all.dp)
    // mask bits 2, 4, 8 leave top, end, bottom at their default 0.
    fun f(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = modifier.padding(
        start.dp, if (mask and 2 != 0) 0.dp else top.dp, if (mask and 4 != 0) 0.dp else end.dp,
        if (mask and 8 != 0) 0.dp else bottom.dp,
    )
}

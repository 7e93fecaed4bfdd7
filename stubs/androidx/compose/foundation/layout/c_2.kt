// Stands in for Compose foundation-layout's size modifiers (fill, wrap content).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object c_2 {
    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()

    @JvmStatic
    fun g(modifier: Modifier): Modifier = modifier.wrapContentSize()

    @JvmStatic
    fun h(): Modifier = Modifier.wrapContentSize()

    @JvmStatic
    fun i(modifier: Modifier): Modifier = modifier.fillMaxHeight()
}

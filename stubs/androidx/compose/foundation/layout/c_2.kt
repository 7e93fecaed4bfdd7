// Stands in for Compose foundation-layout's size modifiers: fill width/height/size, height(), size() and wrap content.
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField val a = FillElement.width(1f)
    @JvmField val b = FillElement.height(1f)
    @JvmField val c = FillElement.size(1f)
    fun a(modifier: Modifier, height: Float) = modifier.height(height.dp)
    fun c(modifier: Modifier, size: Float) = modifier.size(size.dp)

    @JvmStatic
    fun g(modifier: Modifier): Modifier = modifier.wrapContentSize()

    @JvmStatic
    fun h(): Modifier = Modifier.wrapContentSize()

    @JvmStatic
    fun i(modifier: Modifier): Modifier = modifier.fillMaxHeight()
}

// Stands in for Compose foundation's size modifiers (c_2): fill width/height/size, height() and size().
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
}

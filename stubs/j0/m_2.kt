// Stands in for Compose graphics' BlendModeColorFilter helper (j0.m_2.a.a): the API 29+ native tint filter.
package j0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter

object m_2 {
    object a {
        fun a(color: Color, blendMode: Int) = ColorFilter.tint(color, BlendMode(blendMode)).asAndroidColorFilter()
    }
}

// Stands in for Material's Text (M.E0_2.b): foundation's BasicText with the given colour and size.
package M

import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

object E0_2 {
    // Only text, modifier, colour and size are passed; the rest of Material's Text parameters stay default.
    @Suppress("UNUSED_PARAMETER")
    fun b(
        text: String, modifier: Modifier, color: Color, fontSize: TextUnit, a4: Any?, a5: Any?, a6: Any?, a7: Long,
        a8: Any?, a9: Any?, a10: Long, a11: Int, a12: Boolean, a13: Int, a14: Int, a15: Any?, a16: Any?,
        composer: P.q_2, changed: Int, changed1: Int, default: Int,
    ) = composer.x { BasicText(text, modifier, TextStyle(color = color, fontSize = fontSize)) }
}

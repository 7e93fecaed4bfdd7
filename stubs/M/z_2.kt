// Stands in for Material's IconButton (M.z_2.c): a clickable centred box; bits 4..16 of [default] leave enabled,
// colours and interaction source at their defaults.
package M

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object z_2 {
    @Suppress("UNUSED_PARAMETER")
    fun c(
        onClick: () -> Any?, modifier: Modifier, enabled: Boolean, colors: Any?, interaction: Any?,
        content: (P.q_2, Int) -> Unit, composer: P.q_2, changed: Int, default: Int,
    ) = composer.x {
        // No minimum size or ripple here, unlike Material's IconButton.
        Box(modifier.clickable(enabled = default and 4 != 0 || enabled) { onClick() }, Alignment.Center) {
            content(P.q_2(androidx.compose.runtime.currentComposer), 0)
        }
    }
}

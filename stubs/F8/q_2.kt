// Stands in for the tap callback lambda class (onTap of detectTapGestures): runs its block on each tap.
package F8

import androidx.compose.ui.geometry.Offset

class q_2(private val block: Any, private val kind: Int) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        (block as () -> Unit)()
    }
}

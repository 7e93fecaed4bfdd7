// Stands in for p4.a_2: an Int state's value (i) and Modifier.semantics with mergeDescendants (z).
package p4

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

object a_2 {
    fun i(state: State<Int>) = state.value
    fun z(modifier: Modifier, mergeDescendants: Boolean) = modifier.semantics(mergeDescendants) {}
}

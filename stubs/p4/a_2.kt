// Stands in for WorkManager's Operation.State (the states extend it), and for an Int state's value (i) and
// Modifier.semantics with mergeDescendants (z).
package p4

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

open class a_2 {
    companion object {
        @JvmStatic
        fun i(state: State<Int>) = state.value

        @JvmStatic
        fun z(modifier: Modifier, mergeDescendants: Boolean) = modifier.semantics(mergeDescendants) {}
    }
}

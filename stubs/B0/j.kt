// Stands in for Compose UI's ComposeUiNode companion (B0.j): the node factory and its setters.
package B0

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.ComposeUiNode

@OptIn(ExperimentalComposeUiApi::class)
object j {
    @JvmField internal val b = ComposeUiNode.Constructor
    @JvmField internal val c = ComposeUiNode.SetModifier
    @JvmField internal val d = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField internal val e = ComposeUiNode.SetMeasurePolicy
    @JvmField internal val f = ComposeUiNode.SetCompositeKeyHash
}

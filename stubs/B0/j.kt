// Stands in for Compose UI's ComposeUiNode companion (B0.j): the node factory and its setters.
package B0

import androidx.compose.ui.node.ComposeUiNode

object j {
    @JvmField val b = ComposeUiNode.Constructor
    @JvmField val c = ComposeUiNode.SetModifier
    @JvmField val d = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val e = ComposeUiNode.SetMeasurePolicy
    @JvmField val f = ComposeUiNode.SetCompositeKeyHash
}

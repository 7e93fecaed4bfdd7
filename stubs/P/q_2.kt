// Stands in for Compose's Composer (P.q_2): wraps the real Composer and hands each call on to it.
package P

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

@OptIn(InternalComposeApi::class)
class q_2(val c: Composer) {
    val P_3: Int get() = c.compoundKeyHash
    val a get() = c.applier
    val O: Boolean get() = c.inserting
    fun y() = c.skipping
    fun N() = c.skipToGroupEnd()
    fun n() = c.currentCompositionLocalMap
    fun W() = c.startReusableNode()
    fun <T> m(factory: () -> T) = c.createNode(factory)
    fun f0() = c.useNode()
    fun I() = c.rememberedValue()
    fun c0(value: Any?) = c.updateRememberedValue(value)
    fun g(value: Any?) = c.changed(value)
    fun T(key: Int) = c.startReplaceGroup(key)
    fun q(node: Boolean) = if (node) c.endNode() else c.endReplaceGroup()

    /** Runs a composable with this composer (a composable lambda is a (Composer, Int) function). */
    @Suppress("UNCHECKED_CAST")
    fun <R> x(content: @Composable () -> R): R = (content as (Composer, Int) -> R)(c, 0)
}

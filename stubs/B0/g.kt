// Stands in for Compose's node helpers: f pops a node stack, r requires a node's coordinator.
package B0

object g {
    @JvmStatic
    fun f(stack: R.d_2?): c0.k_2? {
        if (stack == null || stack.B == 0) return null
        val node = stack.z[--stack.B] as c0.k_2
        stack.z[stack.B] = null
        return node
    }

    @JvmStatic
    fun r(node: c0.k_2, kind: Int): Any = checkNotNull(node.coordinator) { "No coordinator for kind $kind" }
}

// Stands in for Compose's Modifier.Node: kind set B_3, aggregate child kind set C, child E, and the coordinator it sits on.
package c0

open class k_2 {
    @JvmField var B_3 = 0
    @JvmField var C = 0
    @JvmField var E: k_2? = null
    @JvmField var coordinator: Any? = null
}

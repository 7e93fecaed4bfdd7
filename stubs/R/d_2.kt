// Stands in for Compose's MutableVector: content z, size B, c adds at the end.
package R

@Suppress("UNCHECKED_CAST")
class d_2(content: Array<out Any?>) {
    @JvmField var z = content as Array<Any?>
    @JvmField var B = 0

    fun c(item: Any?) {
        if (B == z.size) z = z.copyOf(maxOf(1, B * 2))
        z[B++] = item
    }
}

// Stands in for Compose's MutableVector of callbacks: an array that grows, with its used size.
package vector

@Suppress("UNCHECKED_CAST")
class CallbackVector(content: Array<out Any?>) {
    @JvmField var content = content as Array<Any?>
    @JvmField var size = 0

    fun add(item: Any?) {
        if (size == content.size) content = content.copyOf(maxOf(16, size * 2))
        content[size++] = item
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}

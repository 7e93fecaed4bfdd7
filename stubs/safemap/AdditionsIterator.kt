// Stands in for arch-core's SafeIterableMap.IteratorWithAdditions: also visits entries added while it runs.
package safemap

class AdditionsIterator(private val map: ObserverMap) : Iterator<Map.Entry<Any, Any>> {
    @JvmField var position = 0

    override fun hasNext(): Boolean = position < map.entries.size

    override fun next(): Map.Entry<Any, Any> = map.entries[position++]
}

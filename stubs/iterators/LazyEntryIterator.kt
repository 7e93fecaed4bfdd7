// Stands in for protobuf-lite's LazyField.LazyIterator: hands out lazy extension values parsed.
package iterators

import java.util.AbstractMap

class LazyEntryIterator : Iterator<Map.Entry<*, *>> {
    lateinit var source: Iterator<Map.Entry<*, *>>

    override fun hasNext(): Boolean = source.hasNext()

    override fun next(): Map.Entry<*, *> {
        val entry = source.next()
        val value = entry.value
        return if (value is Lazy<*>) AbstractMap.SimpleImmutableEntry(entry.key, value.value) else entry
    }
}

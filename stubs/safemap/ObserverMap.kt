// Stands in for arch-core's SafeIterableMap: an insertion-ordered map whose registered iterators survive removals.
package safemap

import java.util.AbstractMap
import java.util.WeakHashMap

class ObserverMap {
    @JvmField val entries = ArrayList<Map.Entry<Any, Any>>()
    @JvmField val iterators = WeakHashMap<AdditionsIterator, Boolean>()

    /** Returns the value already under [key], or adds [value] and returns null. */
    fun putIfAbsent(key: Any, value: Any): Any? {
        entries.firstOrNull { it.key == key }?.let { return it.value }
        entries.add(AbstractMap.SimpleImmutableEntry(key, value))
        return null
    }

    fun remove(key: Any): Any? {
        val index = entries.indexOfFirst { it.key == key }
        if (index < 0) return null
        for (iterator in iterators.keys) {
            if (iterator.position > index) iterator.position--
        }
        return entries.removeAt(index).value
    }
}

// Stands in for a size-bounded LRU cache: create() fills a miss, least recently used entries go past maxSize.
package lru

import imageload.EntryTable

open class BoundedCache(private val maxSize: Int, @JvmField val lock: Any = Any()) {
    @JvmField
    val store = EntryTable()
    private var size = 0

    /**
     * A null key is accepted here, whereas LruCache's get and put throw on one.
     */
    fun get(key: Any?): Any? = synchronized(lock) { store.map[key] } ?: create(key)?.also { put(key, it) }

    fun put(key: Any?, value: Any?): Any? {
        val old = synchronized(lock) {
            size += sizeOf(key, value)
            store.map.put(key, value)?.also { size -= sizeOf(key, it) }
        }
        if (old != null) entryRemoved(key, old, value)
        while (true) {
            val eldest = synchronized(lock) {
                if (size <= maxSize || store.map.isEmpty()) return old
                store.map.entries.first().also { store.map.remove(it.key); size -= sizeOf(it.key, it.value) }
            }
            entryRemoved(eldest.key, eldest.value, null)
        }
    }

    open fun create(o: Any?): Any? = null

    open fun entryRemoved(key: Any?, removed: Any?, replacement: Any?) {}

    open fun sizeOf(key: Any?, value: Any?): Int = 1
}

// Stands in for androidx.collection's MutableScatterMap: open addressing with one control byte per slot.
package scatter

/**
 * [metadata] holds 8 control bytes per long: below 0x80 a filled slot, 0x80 an empty one, 0xff the end
 * marker after the last slot; one more long follows the last group.
 */
class ScatterMap {
    @JvmField var keys = arrayOfNulls<Any?>(0)
    @JvmField var values = arrayOfNulls<Any?>(0)
    @JvmField var metadata = ScatterDefaults.emptyGroup
    private var count = 0

    operator fun get(key: Any?): Any? = find(key).let { if (it < 0 || control(it) >= 0x80) null else values[it] }

    operator fun set(key: Any?, value: Any?) {
        if (count + 1 > keys.size * 7 / 8) resize(maxOf(7, keys.size * 2 + 1))
        val slot = find(key)
        if (control(slot) >= 0x80) count++
        keys[slot] = key
        values[slot] = value
        setControl(slot, hash(key) and 0x7f)
    }

    fun clear() = resize(keys.size)

    /** The slot holding [key], or the empty slot where it would go; -1 when there are no slots. */
    private fun find(key: Any?): Int {
        if (keys.isEmpty()) return -1
        var slot = (hash(key) ushr 7) % keys.size
        // Probes one slot at a time, unlike MutableScatterMap, which probes whole groups of eight
        // control bytes.
        while (control(slot) < 0x80 && keys[slot] != key) slot = (slot + 1) % keys.size
        return slot
    }

    private fun resize(capacity: Int) {
        val oldKeys = keys
        val oldValues = values
        val filled = oldKeys.indices.filter { control(it) < 0x80 }
        keys = arrayOfNulls(capacity)
        values = arrayOfNulls(capacity)
        metadata = LongArray((capacity + 8) / 8 + 1) { -0x7f7f7f7f7f7f7f80L }
        setControl(capacity, 0xff)
        count = 0
        if (capacity != oldKeys.size) for (i in filled) set(oldKeys[i], oldValues[i])
    }

    private fun hash(key: Any?): Int = (key.hashCode() * -0x3361d2af) and Int.MAX_VALUE

    private fun control(slot: Int): Int = (metadata[slot shr 3] ushr ((slot and 7) shl 3)).toInt() and 0xff

    private fun setControl(slot: Int, value: Int) {
        val shift = (slot and 7) shl 3
        metadata[slot shr 3] = metadata[slot shr 3] and (0xffL shl shift).inv() or (value.toLong() shl shift)
    }
}

// Stands in for androidx.collection's LongSparseArray: values B, the compaction flag z, j() size and k() valueAt.
package t

class l_2 {
    private var keys = LongArray(10)
    @JvmField var B = arrayOfNulls<Any?>(10)
    @JvmField var z = false
    private var size = 0

    fun put(key: Long, value: Any?) {
        gc()
        // Keys stay in insertion order here, unlike LongSparseArray, which keeps them sorted.
        var index = keys.take(size).indexOf(key)
        if (index < 0) {
            if (size == keys.size) {
                keys = keys.copyOf(size * 2)
                B = B.copyOf(size * 2)
            }
            index = size++
            keys[index] = key
        }
        B[index] = value
    }

    fun j(): Int {
        gc()
        return size
    }

    fun k(index: Int): Any? {
        gc()
        return B[index]
    }

    // Drops the entries marked deleted, keeping the others in order.
    private fun gc() {
        if (!z) return
        var kept = 0
        for (i in 0 until size) {
            if (B[i] !== m_2.a) {
                keys[kept] = keys[i]
                B[kept++] = B[i]
            }
        }
        B.fill(null, kept, size)
        size = kept
        z = false
    }
}

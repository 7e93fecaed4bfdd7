// Stands in for RecyclerView's ViewInfoStore.InfoRecord: flags a, pre-layout info b, post-layout info c, pooled in d.
package c2

import androidx.core.util.Pools

class e0_2 {
    @JvmField var a = 0
    @JvmField var b: A_2? = null
    @JvmField var c: A_2? = null

    class Pool : Pools.SimplePool<e0_2>(20) {
        /**
         * Unlike RecyclerView, fields are not cleared before pooling.
         */
        fun d(record: e0_2) = release(record)
    }

    companion object {
        @JvmField val d = Pool()

        @JvmStatic fun a(): e0_2 = d.acquire() ?: e0_2()
    }
}

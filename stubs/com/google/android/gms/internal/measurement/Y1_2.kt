// Stands in for the disk cache's write locker: per-key locks (A) taken from a pool (B); H releases one.
package com.google.android.gms.internal.measurement

import diskcache.KeyWriteLock
import pool.LockPool

class Y1_2 {
    @JvmField
    val A = HashMap<String, KeyWriteLock>()
    @JvmField
    val B = LockPool()

    fun H(key: String) {
        val writeLock = synchronized(this) {
            val found = checkNotNull(A[key]) { "No write lock held for $key" }
            if (--found.holders == 0) {
                A.remove(key)
                B.offer(found)
            }
            found
        }
        writeLock.lock.unlock()
    }
}

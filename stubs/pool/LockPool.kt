// Stands in for the disk cache's pool of reusable per-key write locks.
package pool

import diskcache.KeyWriteLock

class LockPool {
    private val pool = ArrayDeque<KeyWriteLock>()

    fun obtain(): KeyWriteLock = synchronized(pool) { pool.removeFirstOrNull() } ?: KeyWriteLock()

    fun offer(lock: KeyWriteLock) = synchronized(pool) { if (pool.size < 10) pool.addLast(lock) }
}

// Stands in for the disk cache's per-key write lock with its count of holders.
package diskcache

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class KeyWriteLock {
    @JvmField
    val lock: Lock = ReentrantLock()
    @JvmField
    var holders = 0
}

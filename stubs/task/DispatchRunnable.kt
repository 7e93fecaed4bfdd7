// Stands in for the work library's dispatch runnable; kind 11 is the time limiter's stop: the token goes to the owner's launcher.
package task

import app.imagecache.DiskLruCacheWrapper

class DispatchRunnable(private val owner: DiskLruCacheWrapper, private val kind: Int, private val arg: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        if (kind == 11) (owner.directory as (Any?) -> Unit)(arg)
    }
}

// Stands in for Glide's Util.getSnapshot: a copy of a collection, without its nulls.
package util

import com.bumptech.glide.util.Util

object CollectionUtils {
    fun snapshot(items: Collection<*>): List<Any?> = Util.getSnapshot(items)
}

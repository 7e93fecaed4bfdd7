// Stands in for the image loader's cache key: it writes its identity into a digest.
package load

import java.security.MessageDigest

fun interface CacheKey {
    fun updateDiskCacheKey(digest: MessageDigest)
}

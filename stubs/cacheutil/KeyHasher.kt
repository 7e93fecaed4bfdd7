// Stands in for the image loader's safe key generator: a cache key's SHA-256 digest as hex, usable as a file name.
package cacheutil

import load.CacheKey
import java.security.MessageDigest

class KeyHasher {
    fun safeKeyFor(key: CacheKey): String {
        val digest = MessageDigest.getInstance("SHA-256")
        key.updateDiskCacheKey(digest)
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}

// Stands in for the image loader's disk cache interface.
package diskcache

import load.CacheKey
import writer.CacheWriter
import java.io.File

interface DiskStore {
    fun put(key: CacheKey, writer: CacheWriter)

    fun get(key: CacheKey): File?
}

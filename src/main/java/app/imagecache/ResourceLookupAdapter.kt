/*
 * Extends `BoundedCache` with two behaviours chosen by `type`. Type 0 wraps a `ConfigCache` with
 * room for 20 entries and computes a missing value by checking the key's config, then reading the
 * matching entry from the config's result cache. Type 1 wraps a `StoreHolder`, weighs entries by
 * their bitmap record size, and passes each removed bitmap on to the holder's `BitmapStore`.
 */
package app.imagecache

import android.text.TextUtils

import bitmap.BitmapKey
import bitmap.BitmapRecord
import bitmap.BitmapStore
import cacheutil.StoreHolder
import check.ArgChecks
import com.google.android.gms.internal.measurement.b1_2
import com.google.android.gms.internal.measurement.w_2
import imageload.EntryTable
import lru.BoundedCache

import java.util.LinkedHashMap

class ResourceLookupAdapter : BoundedCache {

    @JvmField
    val owner: Any?
    @JvmField
    val type: Int

    /**
     * Private, so `type` is always 0 or 1, as fixed by the two public constructors.
     */
    private constructor(type: Int, owner: Any?, maxEntries: Int) : super(maxEntries) {
        this.owner = owner
        this.type = type
    }

    constructor(config: ConfigCache) : this(0, config, 20)

    constructor(maxEntries: Int, holder: StoreHolder) : this(1, holder, maxEntries)

    /*
     * Type 0 returns the cached entry for a key whose config is present; other types defer to
     * the base cache.
     */
    override fun create(o: Any?): Any? {
        return when (this.type) {
            0 -> {
                val str = o as String
                ArgChecks.requireNotEmpty(str)
                with(this.owner as ConfigCache) {
                    checkReady()
                    ArgChecks.requireNotEmpty(str)
                    if (!TextUtils.isEmpty(str)) {
                        // An entry whose `p()` is 0 counts as absent, and the method returns null
                        // without loading or applying any config.
                        var b1 = configs.get(str) as b1_2?
                        if (b1?.p() == 0)
                            b1 = null
                        if (b1 == null)
                            return null
                        if (!configs.containsKey(str) || configs.get(str) == null) {
                            loadConfig(str)
                        } else {
                            applyConfig(str, configs.get(str) as b1_2)
                        }
                        val cache = resultCache
                        // Copies the entries while holding the cache's lock.
                        val map = synchronized(cache.lock as MiscHelper) {
                            val set = (cache.store as EntryTable).map.entries
                            val size = set.size
                            val copy = LinkedHashMap<Any?, Any?>(size)
                            val set1 = (cache.store as EntryTable).map.entries
                            for (entry in set1) {
                                copy.put(entry.key, entry.value)
                            }
                            copy
                        }
                        return map.get(str) as w_2?
                    }
                    null
                }
            }
            else -> super.create(o)
        }
    }

    override fun entryRemoved(key: Any?, removed: Any?, replacement: Any?) = when (this.type) {
        // For every removal the base cache reports, the removed record's bitmap, extras and size
        // go to the `BitmapStore`; the replacement value is ignored.
        1 -> ((owner as StoreHolder).target as BitmapStore).store(key as BitmapKey, (removed as BitmapRecord).bitmap, removed.extras, removed.size)
        else -> super.entryRemoved(key, removed, replacement)
    }

    override fun sizeOf(key: Any?, value: Any?) = when (this.type) {
        // Type 1 weighs each entry by its record's size instead of the base cache's sizing.
        1 -> (value as BitmapRecord).size
        else -> super.sizeOf(key, value)
    }
}

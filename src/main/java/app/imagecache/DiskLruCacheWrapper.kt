/*
 * Provides a disk cache for encoded image data, plus several unrelated jobs that share the same
 * five untyped fields. Each method casts those fields to the types it needs. `put` and `get` hash
 * the key, then use an `LruDiskStore` that `getDiskCache` opens lazily. `put` serializes writers
 * per hashed key through a shared lock registry. `schedule` and `cancel` pair tokens with delayed
 * runnables on a `Handler`. `onResourceReady` builds a UI modifier from the loaded drawable's
 * size. `addIfWithinLimit` groups bundles into a batch bounded by hour, total size and count.
 * `saveLastClearTime` records a timestamp in preferences.
 */
package app.imagecache

import android.os.Handler
import android.util.Log
import android.widget.ImageView

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.c_2

import cacheutil.KeyHasher
import com.google.android.gms.internal.measurement.B1_2
import com.google.android.gms.internal.measurement.Y1_2
import com.google.android.gms.internal.measurement.t1_2
import diskcache.DiskStore
import diskcache.KeyWriteLock
import disklru.LruDiskStore
import draw.ClipModifiers
import functions.ValueCallback
import graphics.ShapeDefaults
import imageload.FailureResult
import imageload.LoadListener
import imageload.SuccessResult
import load.CacheKey
import load.DataEncoder
import load.EncodeOptions
import pool.LockPool
import scheduler.HandlerScheduler
import shape.RoundedShapes
import task.DispatchRunnable
import ui.EmptyModifier
import androidx.compose.ui.Modifier as UiModifier
import unit.PixelDensity
import work.WorkToken
import writer.CacheWriter

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * A cache that uses a bounded amount of space on a filesystem. Uses an [LruDiskStore] directory to
 * store its cached values.
 */
class DiskLruCacheWrapper : LoadListener, DiskStore {

    /**
     * Holds the cache directory `File` for `getDiskCache`, a `PixelDensity` in `onResourceReady`,
     * the list of batch timestamps in `addIfWithinLimit`, and a preference key in
     * `saveLastClearTime`.
     */
    @JvmField
    var directory: Any? = null
    /**
     * Serves as the size limit for `LruDiskStore.open`, the post delay in milliseconds in
     * `schedule`, the running batch size in `addIfWithinLimit`, and an argument to `a_2.a` in
     * `onResourceReady`.
     */
    @JvmField
    var maxSize: Long = 0
    /**
     * Holds the lazily opened `LruDiskStore`, the `ImageView`, the token-to-runnable map, the
     * `ConfigSource` or the `PreferenceStore`, depending on the method.
     */
    @JvmField
    var cache: Any? = null
    /**
     * Holds the `KeyHasher`, the `HandlerScheduler`, the layout mode string, or the preference key
     * that receives the timestamp.
     */
    @JvmField
    var holder: Any? = null
    /**
     * Holds the per-key lock registry for `put`, the monitor guarding the token map, the
     * `ValueCallback` for the built modifier, the batch list, or a preference key to remove.
     */
    @JvmField
    var lock: Any? = null

    /**
     * Stores the config in `cache`, where `addIfWithinLimit` reads it as a `ConfigSource`.
     */
    constructor(config: ConfigSource) {
        cache = config
    }

    /**
     * Leaves every field unset, so the fields a method casts must be assigned before it is called.
     */
    constructor()

    fun setHolder(source: B1_2) {
        holder = source
    }

    /**
     * Only prints the failure; no callback is invoked, so the consumer of `lock` receives nothing.
     */
    override fun onFailure(error: FailureResult) {
        error.throwable.printStackTrace()
    }

    /**
     * Converts the drawable's intrinsic width and height to dp. It then picks a modifier by the
     * mode in `holder`. With "FULL_SCREEN" there is no clip. With "FULL_WIDTH" the clip is
     * `rounded(5)`, and the base is `c_2.i` only when the width in dp is less than the height,
     * else `c_2.a`. Any other mode, including null, clips `c_2.h()` with `rounded(10)`.
     */
    override fun onResourceReady(result: SuccessResult) {
        val imageView = cache as ImageView
        val containerSize = imageView.drawable.intrinsicWidth
        val density = directory as PixelDensity
        val scale1 = density.toDp(containerSize)
        val scale2 = density.toDp(imageView.drawable.intrinsicHeight)
        val ss = holder as String?
        val companion = EmptyModifier.INSTANCE
        val shape = ShapeDefaults.DEFAULT
        val modifier: UiModifier = if (ss == "FULL_SCREEN")
            a_2.a(c_2.a, maxSize, shape)
        else {
            val sizeModifier: UiModifier
            val perRangeValue = if (ss == "FULL_WIDTH") {
                val f = if (scale1.compareTo(scale2) < 0) c_2.i(companion) else c_2.a
                sizeModifier = c_2.g(f)
                5
            } else {
                sizeModifier = c_2.h()
                10
            }
            a_2.a(ClipModifiers.clipToShape(sizeModifier, RoundedShapes.rounded(perRangeValue)), maxSize, shape)
        }
        (lock as ValueCallback).invoke(modifier)
    }

    fun cancel(token: WorkToken) {
        // The map removal happens under the monitor, but `removeCallbacks` runs outside it. A
        // token with no mapped runnable removes nothing from the handler.
        val runnable = synchronized(lock!!) {
            (cache as LinkedHashMap<WorkToken, Runnable>).remove(token)
        }
        if (runnable != null) {
            ((holder as HandlerScheduler).handler as Handler).removeCallbacks(runnable)
        }
    }

    fun schedule(token: WorkToken) {
        // Scheduling the same token twice replaces its map entry, so `cancel` can then reach only
        // the newest runnable.
        val task = DispatchRunnable(this, 11, token)
        synchronized(lock!!) {
            (cache as LinkedHashMap<WorkToken, Runnable>).put(token, task)
        }
        val scheduler = holder as HandlerScheduler
        (scheduler.handler as Handler).postDelayed(task, maxSize)
    }

    override fun put(key: CacheKey, writer: CacheWriter) {
        val str = (holder as KeyHasher).safeKeyFor(key)
        val locker = lock as Y1_2
        // The registry map is touched only while holding the locker's monitor. A missing key gets
        // a lock from the `LockPool`, and the holder count is raised, so concurrent puts for one
        // key share one `KeyWriteLock`.
        val writeLock = synchronized(locker) {
            val locks = locker.A as HashMap<String, KeyWriteLock>
            var found: KeyWriteLock? = locks[str]
            if (found == null) {
                val obtained = (locker.B as LockPool).obtain()
                locks[str] = obtained
                found = obtained
            }
            found.holders++
            found
        }
        // The key lock is taken outside the monitor, so waiting on one key does not block registry
        // access for other keys.
        writeLock.lock.lock()
        try {
            if (Log.isLoggable("DiskLruCacheWrapper", Log.VERBOSE)) {
                Log.v("DiskLruCacheWrapper", "Put: Obtained: $str for for Key: $key")
            }
            try {
                val diskCache = getDiskCache()
                // If an entry already exists, the existing value is kept and nothing is written;
                // the outer finally still releases the key.
                if (diskCache.lookup(str) != null) {
                    return
                }
                // The `IllegalStateException` is not an `IOException`, so the catch below skips
                // it. It reaches the caller after `locker.H(str)` runs.
                val fCall = diskCache.edit(str)
                    ?: throw IllegalStateException("Had two simultaneous puts for: ".plus(str))
                try {
                    // Actually do the write and close the editor, cancelling the write
                    // if it fails.
                    val file = fCall.getFile()
                    // A false result from `encode` leaves `committed` unset, so the finally block
                    // aborts the edit.
                    if ((writer.encoder as DataEncoder).encode(writer.data, file, writer.options as EncodeOptions)) {
                        LruDiskStore.completeEdit(fCall.owner as LruDiskStore, fCall, true)
                        fCall.committed = true
                    }
                } finally {
                    // Abort is skipped once the edit is committed.
                    if (!fCall.committed) {
                        try {
                            // Abort failures are swallowed so they cannot replace the exception
                            // already in flight.
                            fCall.abort()
                        } catch (ignored: IOException) {
                            // Do nothing.
                        }
                    }
                }
            } catch (e: IOException) {
                // Failures from opening, looking up or editing the store are only logged; the put
                // then leaves no entry.
                if (Log.isLoggable("DiskLruCacheWrapper", Log.WARN)) {
                    Log.w("DiskLruCacheWrapper", "Unable to put to disk cache", e)
                }
            }
        } finally {
            locker.H(str)
        }
    }

    /** Retrieves the cached file for the key, or null. */
    override fun get(key: CacheKey): File? {
        // Uses the same `safeKeyFor` hashing as `put`, so both methods address the same entry.
        val str = (holder as KeyHasher).safeKeyFor(key)
        if (Log.isLoggable("DiskLruCacheWrapper", Log.VERBOSE)) {
            Log.v("DiskLruCacheWrapper", "Get: Obtained: $str for for Key: $key")
        }
        var fCall: File? = null
        try {
            val value = getDiskCache().lookup(str)
            // Avoid NPE if the lookup returns null.
            if (value != null)
                fCall = (value.files as Array<File>)[0]

        } catch (e: IOException) {
            // On I/O failure this returns null, the same as a cache miss.
            if (Log.isLoggable("DiskLruCacheWrapper", Log.WARN)) {
                Log.w("DiskLruCacheWrapper", "Unable to get from disk cache", e)
            }
        }
        return fCall
    }

    /**
     * Adds the bundle to the current batch unless it falls in another hour than the first one or
     * would reach the size limit; returns whether the batch can take more bundles.
     */
    fun addIfWithinLimit(l: Long, bundle: t1_2): Boolean {
        // Bundles go in `lock` and their `l` values go in `directory` at matching positions.
        if (this.lock == null) {
            this.lock = ArrayList<t1_2>()
        }
        if (directory == null) {
            directory = ArrayList<Long>()
        }
        val times = lock as ArrayList<t1_2>

        if (times.size > 0) {
            // Integer division drops to whole hours. For example, 7,200,000 and 10,799,999 ms both
            // give 2, while 10,800,000 gives 3. An empty batch accepts any hour.
            val timestampHours = times[0].B() / 1000L / 60L / 60L
            val lastTimestampHours = bundle.B() / 1000L / 60L / 60L
            if (timestampHours != lastTimestampHours) {
                return false
            }
        }
        var batchSize = maxSize
        val size = bundle.a(null)
        batchSize += size
        val config = cache as ConfigSource
        config.ensureInitialized()
        // For example, a running total of 900 plus a bundle of 150 gives 1050. Against a limit of
        // 1000 this returns false and changes nothing. A negative limit counts as 0.
        if (batchSize >= Math.max(0, FlagRegistry.batchSizeLimit.read(null) as Int)) {
            return false
        }
        // State is committed only after both checks pass.
        maxSize = batchSize
        times.add(bundle)
        (directory as ArrayList<Long>).add(l)
        val minPeriodMinutes = times.size
        config.ensureInitialized()
        // The bundle has already been added here. With a count limit of 3, the third bundle is
        // stored and still returns false.
        val maxBatchSize = Math.max(1, FlagRegistry.batchCountLimit.read(null) as Int)
        return minPeriodMinutes < maxBatchSize
    }

    /**
     * Synchronized so concurrent callers share one store. If `open` throws, `cache` stays null and
     * the next call tries again.
     */
    @Synchronized
    @Throws(IOException::class)
    fun getDiskCache(): LruDiskStore {
        if (cache == null)
            cache = LruDiskStore.open(directory as File, maxSize)
        return cache as LruDiskStore
    }

    fun saveLastClearTime() {
        val prefs = cache as PreferenceStore
        prefs.verifyState()
        val now = System.currentTimeMillis()
        // Removes the two keys named by `directory` and `lock` and writes the current time under
        // `holder`, all through one editor.
        val editor = prefs.getPreferences().edit()
        editor.remove(directory as String?)
        editor.remove(lock as String?)
        editor.putLong(holder as String?, now)
        editor.apply()
    }
}

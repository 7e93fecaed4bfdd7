package app.imagecache

import com.google.android.gms.internal.measurement.b1_2
import com.google.android.gms.internal.measurement.w_2
import lru.BoundedCache

/**
 * Configs by key, used from the thread that made the cache. Applying a config stores its result in
 * [resultCache]; [loader] gives a config that is not held yet.
 */
class ConfigCache(private val loader: (String) -> b1_2?) {
    /**
     * The thread that built the cache; checkReady compares against it by identity.
     */
    private val thread = Thread.currentThread()
    @JvmField
    val configs = HashMap<String, b1_2?>()
    @JvmField
    val resultCache = BoundedCache(100, MiscHelper(0))

    /**
     * Throws IllegalStateException on any other thread.
     */
    fun checkReady() = check(Thread.currentThread() === thread) { "Config cache used off its thread" }

    fun loadConfig(key: String) {
        val config = loader(key)
        // A null from the loader is still stored, so the key counts as held; only non-null configs
        // reach resultCache.
        configs[key] = config
        if (config != null) applyConfig(key, config)
    }

    fun applyConfig(key: String, config: b1_2) {
        resultCache.put(key, w_2(config))
    }
}

package app.imagecache

/** Settings for the [FlagRegistry] flags, given to them once, before the first read. */
class ConfigSource(private val values: Map<String, Any>) {
    private var initialized = false

    @Synchronized
    fun ensureInitialized() {
        // Only the first call copies values; later calls return at once.
        if (initialized) return
        initialized = true
        for (flag in listOf(FlagRegistry.batchSizeLimit, FlagRegistry.batchCountLimit)) {
            // A flag with no key in values keeps its default.
            values[flag.name]?.let { flag.value = it }
        }
    }
}

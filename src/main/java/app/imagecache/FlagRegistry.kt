package app.imagecache

/** Batch limits with their defaults, until a [ConfigSource] sets them. */
object FlagRegistry {

    /**
     * value is volatile, so a value set by ConfigSource is seen by readers on other threads.
     */
    class Flag(@JvmField val name: String, @Volatile @JvmField var value: Any) {
        /** The given value wins over the flag's own. */
        fun read(override: Any?): Any = override ?: value
    }

    @JvmField
    val batchSizeLimit = Flag("batch_size_limit", 65536)
    @JvmField
    val batchCountLimit = Flag("batch_count_limit", 1000)
}

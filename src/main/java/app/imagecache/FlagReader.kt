package app.imagecache

/** A flag whose current value [read] returns. */
interface FlagReader {
    /**
     * Never null, as the Any return type requires.
     */
    fun read(): Any
}

package app.support

/** Formats of a cached animation file, each with its file extension. */
enum class FileExtension(val extension: String) {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    /**
     * GZIP gives ".temp.gz", so a temp file still ends in its real extension.
     */
    fun tempExtension(): String = ".temp$extension"
}

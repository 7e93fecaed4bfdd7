// Stands in for a disk LRU cache: one file per key in a directory, least recently used files deleted past maxSize.
package disklru

import java.io.File
import java.io.IOException

class LruDiskStore private constructor(private val dir: File, private val maxSize: Long) {
    private val entries = LinkedHashMap<String, File>(0, 0.75f, true)
    private val editing = HashSet<String>()

    class Value(@JvmField val files: Array<File>)

    class Editor(@JvmField val owner: LruDiskStore, @JvmField val key: String) {
        @JvmField
        var committed = false

        fun getFile() = File(owner.dir, "$key.tmp")

        @Throws(IOException::class)
        fun abort() = completeEdit(owner, this, false)
    }

    @Synchronized
    fun lookup(key: String): Value? = entries[key]?.takeIf { it.exists() }?.let { Value(arrayOf(it)) }

    /** Null while another edit of the key is open. */
    @Synchronized
    fun edit(key: String): Editor? = if (editing.add(key)) Editor(this, key) else null

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun open(dir: File, maxSize: Long): LruDiskStore {
            if (!dir.isDirectory && !dir.mkdirs()) throw IOException("Cannot create $dir")
            val store = LruDiskStore(dir, maxSize)
            // DiskLruCache keeps a journal file, but this stub does not, so it rebuilds the
            // recency order from file modification times. It deletes any leftover .tmp file.
            dir.listFiles()!!.sortedBy { it.lastModified() }.forEach {
                if (it.name.endsWith(".tmp")) it.delete() else store.entries[it.name] = it
            }
            return store
        }

        @JvmStatic
        fun completeEdit(store: LruDiskStore, editor: Editor, success: Boolean) = synchronized(store) {
            store.editing.remove(editor.key)
            val tmp = editor.getFile()
            if (!success || !tmp.exists()) {
                tmp.delete()
                return@synchronized
            }
            val file = File(store.dir, editor.key)
            if (!tmp.renameTo(file)) throw IOException("Cannot commit $file")
            store.entries[editor.key] = file
            // Trimming runs here on the calling thread, whereas DiskLruCache trims in a background
            // task.
            var size = store.entries.values.sumOf { it.length() }
            val eldest = store.entries.values.iterator()
            while (size > store.maxSize && eldest.hasNext()) {
                val f = eldest.next()
                size -= f.length()
                f.delete()
                eldest.remove()
            }
        }
    }
}

// Stands in for a buffered writer: bytes gather in a buffer of the given size and go to the sink when it is full or flushed.
package buffers

import java.io.OutputStream

class BufferPool(private val sink: OutputStream, size: Int) {
    @JvmField
    val buffer = ByteArray(size)
    private var count = 0

    fun write(b: Int) {
        if (count == buffer.size) flush()
        buffer[count++] = b.toByte()
    }

    fun flush() {
        sink.write(buffer, 0, count)
        count = 0
    }
}

// Stands in for protobuf's CodedOutputStream: tags, varints, fixed-width values and messages into a byte buffer.
package proto

import java.io.ByteArrayOutputStream

class CodedOutput {
    private val out = ByteArrayOutputStream()

    fun writeTag(number: Int, wireType: Int) = writeVarint(number shl 3 or wireType)

    fun writeVarint(value: Int) = writeVarint(value.toLong())

    fun writeVarint(value: Long) {
        var rest = value
        while (rest and 0x7fL.inv() != 0L) {
            out.write((rest and 0x7f or 0x80).toInt())
            rest = rest ushr 7
        }
        out.write(rest.toInt())
    }

    /** Writes the low [bytes] bytes of [value], least significant first. */
    fun writeFixed(value: Long, bytes: Int) {
        for (i in 0 until bytes) out.write((value ushr 8 * i).toInt() and 0xff)
    }

    /** Writes the length and then the bytes. */
    fun writeBytes(bytes: ByteArray) {
        writeVarint(bytes.size)
        out.writeBytes(bytes)
    }

    fun writeMessage(number: Int, message: ProtoMessage) {
        writeTag(number, 2)
        writeBytes(CodedOutput().also { message.writeTo(it) }.toByteArray())
    }

    fun size(): Int = out.size()

    fun toByteArray(): ByteArray = out.toByteArray()
}

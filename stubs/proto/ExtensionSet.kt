// Stands in for protobuf-lite's FieldSet: extension values in field-number order and the element encoder.
package proto

import com.google.protobuf.D0

/** A value that is a [Lazy] is parsed on first read, like protobuf's lazy fields. */
class ExtensionSet(values: Map<ExtensionField, Any?>) {
    @JvmField val fields: Map<Any?, Any?> = object : AbstractMap<Any?, Any?>() {
        override val entries: Set<Map.Entry<Any?, Any?>> = D0(values.toSortedMap(compareBy { it.number }))
    }

    @JvmField val hasLazyFields = values.values.any { it is Lazy<*> }

    companion object {
        @JvmField val EMPTY = ExtensionSet(emptyMap())

        /** Bytes [value] takes when written as [type] without a tag. */
        fun elementSize(type: FieldType, value: Any?): Int = CodedOutput().also { writeElement(it, type, value) }.size()

        /** Writes [value] as [type] without a tag. */
        fun writeElement(output: CodedOutput, type: FieldType, value: Any?) {
            when (type) {
                FieldType.INT32, FieldType.INT64, FieldType.UINT64, FieldType.ENUM -> output.writeVarint((value as Number).toLong())
                FieldType.UINT32 -> output.writeVarint((value as Int).toLong() and 0xffffffffL)
                FieldType.SINT32 -> output.writeVarint(((value as Int) shl 1 xor (value shr 31)).toLong() and 0xffffffffL)
                FieldType.SINT64 -> output.writeVarint((value as Long) shl 1 xor (value shr 63))
                FieldType.BOOL -> output.writeVarint(if (value as Boolean) 1 else 0)
                FieldType.FIXED32 -> output.writeFixed((value as Int).toLong(), 4)
                FieldType.FIXED64 -> output.writeFixed(value as Long, 8)
                FieldType.FLOAT -> output.writeFixed(java.lang.Float.floatToRawIntBits(value as Float).toLong(), 4)
                FieldType.DOUBLE -> output.writeFixed(java.lang.Double.doubleToRawLongBits(value as Double), 8)
                FieldType.STRING -> output.writeBytes((value as String).toByteArray())
                FieldType.BYTES -> output.writeBytes(value as ByteArray)
                FieldType.MESSAGE -> output.writeBytes(CodedOutput().also { (value as ProtoMessage).writeTo(it) }.toByteArray())
                FieldType.GROUP -> (value as ProtoMessage).writeTo(output)
            }
        }
    }
}

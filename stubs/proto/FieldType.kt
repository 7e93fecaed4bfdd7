// Stands in for protobuf's WireFormat.FieldType: each field type's wire type and Java kind.
package proto

/**
 * Lacks protobuf's SFIXED32 and SFIXED64 types.
 */
enum class FieldType(@JvmField val wireType: Int, @JvmField val javaKind: JavaKind) {
    INT32(0, JavaKind.INT), INT64(0, JavaKind.LONG), UINT32(0, JavaKind.INT), UINT64(0, JavaKind.LONG),
    SINT32(0, JavaKind.INT), SINT64(0, JavaKind.LONG), BOOL(0, JavaKind.BOOLEAN), ENUM(0, JavaKind.ENUM),
    FIXED32(5, JavaKind.INT), FIXED64(1, JavaKind.LONG), FLOAT(5, JavaKind.FLOAT), DOUBLE(1, JavaKind.DOUBLE),
    STRING(2, JavaKind.STRING), BYTES(2, JavaKind.BYTE_STRING), MESSAGE(2, JavaKind.MESSAGE), GROUP(3, JavaKind.MESSAGE)
}

// Stands in for protobuf-lite's ExtensionDescriptor: an extension's field number, type and list forms.
package proto

class ExtensionField(
    @JvmField val number: Int,
    @JvmField val fieldType: FieldType,
    @JvmField val repeated: Boolean = false,
    @JvmField val packed: Boolean = false
)

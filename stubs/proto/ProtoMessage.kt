// Stands in for protobuf's MessageLite: a message that writes its own fields.
package proto

interface ProtoMessage {
    fun writeTo(output: CodedOutput)
}

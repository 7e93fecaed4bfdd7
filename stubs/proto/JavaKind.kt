// Stands in for protobuf's WireFormat.JavaType: the Java kind of a field's values.
package proto

enum class JavaKind { INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE }

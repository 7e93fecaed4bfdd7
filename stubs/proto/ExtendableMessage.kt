// Stands in for protobuf-lite's ExtendableMessage: a message carrying its extension values.
package proto

open class ExtendableMessage(@JvmField val extensions: ExtensionSet)

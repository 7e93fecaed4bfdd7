// Stands in for kotlin-reflect's TypeParameterDescriptor: the declaration that owns it and its position there.
package descriptors

class TypeParameter(@JvmField val owner: Any?, @JvmField val index: Int)

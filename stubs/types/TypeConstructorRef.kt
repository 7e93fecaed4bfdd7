// Stands in for kotlin-reflect's TypeConstructor: the declaration a type is built from.
package types

class TypeConstructorRef(private val declaration: Any?) {
    fun descriptor(): Any? = declaration
}

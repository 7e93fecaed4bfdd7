// Stands in for Kotlin's Triple, fields z, A, B.
package d7

class o_2(@JvmField val z: Any?, @JvmField val A: Any?, @JvmField val B: Any?)

// Stands in for Kotlin metadata's QualifiedNameTable proto: its names A.
package Y7

class K_2(@JvmField val A: List<J_2>)

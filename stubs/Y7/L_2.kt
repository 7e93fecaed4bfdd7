// Stands in for Kotlin metadata's StringTable proto: its strings A.
package Y7

class L_2(@JvmField val A: List<String>)

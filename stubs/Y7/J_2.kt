// Stands in for Kotlin metadata's QualifiedName proto: parent index B (-1 for none), short-name index C, kind D.
package Y7

class J_2(@JvmField val B: Int, @JvmField val C: Int, @JvmField val D: Kind) {
    enum class Kind { CLASS, PACKAGE, LOCAL }
}

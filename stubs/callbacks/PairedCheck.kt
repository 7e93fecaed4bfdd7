// Stands in for kotlin-reflect's owner check (kind 9): true only for exactly this pair of declarations.
package callbacks

class PairedCheck(private val left: Any?, @JvmField val kind: Int, private val right: Any?) : (Any?, Any?) -> Boolean {
    override fun invoke(a: Any?, b: Any?): Boolean = a == left && b == right
}

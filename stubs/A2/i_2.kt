// Stands in for A2.i_2: a holder (D, its parent) that keeps options per key (G).
package A2

open class i_2(@JvmField val D: Any? = null) {
    val options = HashMap<E7.W_2, S7.a_2>()

    fun G(key: E7.W_2, value: S7.a_2) {
        options[key] = value
    }
}

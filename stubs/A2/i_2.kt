// Stands in for the measurement script's scope: a child scope, named values set in it, the map D of flagged names, and options per key (G).
package A2

open class i_2(private val parent: i_2? = null) {
    @JvmField var D: Any? = HashMap<String, Boolean>()
    private val values = HashMap<String, Any?>()
    val options = HashMap<E7.W_2, S7.a_2>()

    fun Y(): i_2 = i_2(this)

    fun i0(name: String, value: Any?) {
        values[name] = value
    }

    fun G(key: E7.W_2, value: S7.a_2) {
        options[key] = value
    }
}

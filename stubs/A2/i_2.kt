// Stands in for the measurement script's scope: a child scope, named values set in it, and the map D of flagged names.
package A2

open class i_2(private val parent: i_2? = null) {
    @JvmField var D: Any? = HashMap<String, Boolean>()
    private val values = HashMap<String, Any?>()

    fun Y(): i_2 = i_2(this)

    fun i0(name: String, value: Any?) {
        values[name] = value
    }
}

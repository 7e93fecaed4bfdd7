// Stands in for S7.a_2: an options record copied with some fields replaced (copy$default: a set mask bit keeps that field).
package S7

class a_2(val a: Any? = null, val b: Boolean = false, val c: Any? = null, val d: Any? = null) {
    companion object {
        fun a(o: a_2, a: Any?, b: Boolean, c: Any?, d: Any?, mask: Int) = a_2(
            if (mask and 1 != 0) o.a else a, if (mask and 2 != 0) o.b else b,
            if (mask and 4 != 0) o.c else c, if (mask and 8 != 0) o.d else d,
        )
    }
}

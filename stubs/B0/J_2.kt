// Stands in for Compose's LayoutNode: its layout delegate V, node chain U, flags e0 and d0, D() attached, u() children.
package B0

class J_2 {
    class Delegate {
        @JvmField var c = 0
        @JvmField var d = false
        @JvmField var e = false
    }

    class Chain {
        @JvmField var f: Any? = null
    }

    @JvmField val V = Delegate()
    @JvmField val U = Chain()
    @JvmField var e0 = false
    @JvmField var d0 = false
    @JvmField var attached = false
    private val children = R.d_2(arrayOfNulls<J_2>(4))

    fun D(): Boolean = attached

    fun u(): R.d_2 = children
}

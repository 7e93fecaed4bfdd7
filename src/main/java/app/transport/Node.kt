package app.transport

/**
 * A tree node; [depth] is its distance from the root and counts only while the node is [attached].
 */
class Node(@JvmField var depth: Int, @JvmField val id: Int, @JvmField var attached: Boolean) {

    fun isAttached(): Boolean = attached

    /**
     * Example: id 7 at depth 2 prints "Node#7@2".
     */
    override fun toString(): String = "Node#$id@$depth"
}

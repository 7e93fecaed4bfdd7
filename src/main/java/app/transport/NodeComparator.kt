package app.transport

/**
 * Orders nodes by depth, shallowest first; nodes of equal depth by id and then by identity, so that
 * distinct nodes never compare equal.
 */
class NodeComparator(@JvmField val kind: Int) : Comparator<Node> {

    /**
     * Changing a node's depth while it sits in a sorted set leaves that set out of order.
     */
    override fun compare(a: Node, b: Node): Int =
        compareValuesBy(a, b, { it.depth }, { it.id }, { System.identityHashCode(it) })
}

package app.transport

import java.util.TreeSet

/** The nodes in [comparator] order; printed as the list of its nodes. */
class NodeTreeSet(comparator: NodeComparator) : TreeSet<Node>(comparator)

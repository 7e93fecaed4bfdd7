// Stands in for the snapshot transaction lookup: the transaction a node belongs to.
package state

import app.transport.Holder

object Transactions {
    fun transactionOf(node: StateNode): Holder = node.transaction
}

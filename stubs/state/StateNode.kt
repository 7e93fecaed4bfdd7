// Stands in for a snapshot state record's node: the transaction it belongs to and its committed update.
package state

import app.transport.Holder

class StateNode(@JvmField val transaction: Holder) {
    @JvmField var committedUpdate: NodeUpdate? = null
}

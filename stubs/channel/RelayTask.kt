// Stands in for grpc's shutdown task (kind 19): an active transport that shuts down leaves its subchannel idle.
package channel

import app.transport.Holder

class RelayTask(private val listener: Holder, @JvmField val kind: Int, status: Any?) : Runnable {

    override fun run() {
        val subchannel = listener.second as Subchannel
        if (subchannel.active == listener.first) {
            subchannel.active = null
            subchannel.state = "IDLE"
        }
    }
}

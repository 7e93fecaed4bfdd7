// Stands in for grpc's transport-listener tasks: kind 0 makes the transport active, kind 1 drops it as terminated.
package channel

import app.transport.Holder

class ListenerTask(private val listener: Holder, @JvmField val kind: Int) : Runnable {

    override fun run() {
        val subchannel = listener.second as Subchannel
        val transport = listener.first as ClientTransport
        if (kind == 0) {
            subchannel.active = transport
            subchannel.state = "READY"
        } else {
            subchannel.transports.remove(transport)
        }
    }
}

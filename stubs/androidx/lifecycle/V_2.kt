// Stands in for grpc's in-use state task: marks the transport as carrying calls on its subchannel or not.
package androidx.lifecycle

import channel.ClientTransport
import channel.Subchannel

class V_2(private val subchannel: Subchannel, private val transport: ClientTransport, private val inUse: Boolean) : Runnable {

    override fun run() {
        if (inUse) subchannel.inUse.add(transport) else subchannel.inUse.remove(transport)
    }
}

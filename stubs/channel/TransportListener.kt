// Stands in for grpc's ManagedClientTransport.Listener: a transport's life events.
package channel

import channelapi.CallStatus

interface TransportListener {
    fun transportReady()

    fun transportShutdown(status: CallStatus)

    fun transportTerminated()

    fun transportInUse(inUse: Boolean)
}

// Stands in for grpc's ManagedClientTransport: a transport whose life its subchannel manages.
package channel

open class ManagedTransport(id: Long) : ClientTransport(id)

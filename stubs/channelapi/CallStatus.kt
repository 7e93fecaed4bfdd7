// Stands in for grpc's Status: a code and an optional description.
package channelapi

class CallStatus(@JvmField val code: String, @JvmField val description: String?)

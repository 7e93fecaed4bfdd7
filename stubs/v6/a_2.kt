// Stands in for gRPC's Attributes.Key: compared by identity.
package v6

class a_2(@JvmField val debugName: String)

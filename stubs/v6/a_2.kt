// Stands in for gRPC's Attributes.Key: compared by identity.
package v6

class a_2(private val debugName: String) {
    override fun toString(): String = debugName
}

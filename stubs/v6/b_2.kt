// Stands in for gRPC's Attributes: the key map a, never changed in place.
package v6

class b_2(@JvmField val a: Map<*, *>)

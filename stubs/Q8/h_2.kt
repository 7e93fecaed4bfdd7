// Stands in for the sign-in service's callback: a plain record of its kind and owner.
package Q8

class h_2(@JvmField val kind: Int, @JvmField val owner: Any?)

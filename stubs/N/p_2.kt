// Stands in for the helper made for a kind-6 holder's owner.
package N

class p_2(@JvmField val owner: A2.p_2)

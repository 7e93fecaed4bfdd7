// Stands in for the owner object that a kind-6 holder is made for.
package A2

open class p_2

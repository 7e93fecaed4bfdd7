// Stands in for the source object that a kind-4 holder is made for.
package H4

open class r1_2

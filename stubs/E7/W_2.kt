// Stands in for E7.W_2: the key that options are kept under.
package E7

open class W_2

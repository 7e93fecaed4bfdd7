// Stands in for Compose's compositeKeyHash setter step (f2.a_2.o): remembers the hash and applies it to the node.
package f2

object a_2 {
    fun <T> o(hash: Int, composer: P.q_2, value: Int, block: T.(Int) -> Unit) {
        composer.c0(hash)
        composer.c.apply(value, block)
    }
}

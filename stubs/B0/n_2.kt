// Stands in for Compose's DelegatingNode: N heads the chain of nodes it delegates to.
package B0

open class n_2 : c0.k_2() {
    @JvmField var N: c0.k_2? = null
}

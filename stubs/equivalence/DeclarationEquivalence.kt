// Stands in for kotlin-reflect's DescriptorEquivalenceForOverrides, for type parameters.
package equivalence

import descriptors.CallableDeclaration
import descriptors.TypeParameter

class DeclarationEquivalence private constructor() {

    /**
     * Two type parameters match when they are the same, or sit at the same index of different owners
     * that [equivalentCallables] pairs (at least one owner being a callable). [allowCopies] applies to
     * owners that are not callables, which never match here.
     */
    fun areTypeParametersEquivalent(
        a: TypeParameter,
        b: TypeParameter,
        allowCopies: Boolean,
        equivalentCallables: (Any?, Any?) -> Boolean
    ): Boolean = a == b || a.owner != b.owner &&
        (a.owner is CallableDeclaration || b.owner is CallableDeclaration) &&
        equivalentCallables(a.owner, b.owner) && a.index == b.index

    companion object {
        @JvmField val INSTANCE = DeclarationEquivalence()
    }
}

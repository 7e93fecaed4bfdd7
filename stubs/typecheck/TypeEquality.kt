// Stands in for kotlin-reflect's KotlinTypeChecker.TypeConstructorEquality.
package typecheck

import types.TypeConstructorRef

interface TypeEquality {
    fun areEqual(c1: TypeConstructorRef, c2: TypeConstructorRef): Boolean
}

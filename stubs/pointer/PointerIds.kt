// Stands in for Compose's PointerId equality on raw id values.
package pointer

object PointerIds {
    fun same(a: Long, b: Long): Boolean = a == b
}

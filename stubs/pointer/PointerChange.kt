// Stands in for Compose's PointerInputEventData: one pointer's id and whether it is down.
package pointer

class PointerChange(@JvmField val id: Long, @JvmField val pressed: Boolean)

// Stands in for Compose's PointerInputEvent: the pointer changes of one input frame.
package input

import pointer.PointerChange

class InputFrame(@JvmField val changes: List<PointerChange>)

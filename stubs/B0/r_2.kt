// Stands in for Compose's GlobalPositionAwareModifierNode: e receives the placed coordinates.
package B0

interface r_2 {
    fun e(coordinates: Any?)
}

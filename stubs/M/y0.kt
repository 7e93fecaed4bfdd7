// Stands in for the bottom sheet's state: a real snapshot state of its visibility; `b` hides the sheet.
package M

open class y0(visible: Boolean = false) : P.Y<Boolean>(visible) {
    suspend fun b() {
        value = false
    }
}

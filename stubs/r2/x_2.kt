// Stands in for WorkManager's Operation; y is its IN_PROGRESS state.
package r2

interface x_2 {
    companion object {
        @JvmField val y = p4.a_2()
    }
}

// Stands in for u8.J_2: a source (c) whose value (k) may be missing.
package u8

interface J_2 {
    fun c(): J_2?
    fun k(): Any?
}

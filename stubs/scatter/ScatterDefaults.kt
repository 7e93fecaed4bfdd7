// Stands in for androidx.collection's ScatterMap constants.
package scatter

object ScatterDefaults {
    /** Control bytes of a map with no slots: the end marker, then empty bytes. */
    @JvmField val emptyGroup = longArrayOf(-0x7f7f7f7f7f7f7f01L, -1L)
}

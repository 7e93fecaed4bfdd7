// Stands in for Kotlin's JvmMetadataVersion; g is the version this build reads.
package c8

class f_2(vararg val numbers: Int) {
    companion object {
        @JvmField val g = f_2(2, 1, 0)
    }
}

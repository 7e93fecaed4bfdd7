// Stands in for an immutable byte string: its bytes, and the text they came from once known.
package bytes

class ByteSequence(@JvmField val data: ByteArray) {
    @JvmField
    var cachedString: String? = null
}

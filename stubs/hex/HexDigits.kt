// Stands in for a byte string library's hex digit decoder.
package hex

object HexDigits {
    @JvmStatic
    fun decodeDigit(c: Char): Int {
        val d = Character.digit(c, 16)
        require(d >= 0) { "Unexpected hex digit: $c" }
        return d
    }
}

// Stands in for a byte string library's default charset (UTF-8).
package text

import java.nio.charset.Charset

object TextEncodings {
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8
}

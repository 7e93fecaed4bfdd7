// Stands in for the image loader's encoder: writes data to a file, true on success.
package load

import java.io.File

fun interface DataEncoder {
    fun encode(data: Any, file: File, options: EncodeOptions): Boolean
}

// Stands in for the image loader's data cache writer: the encoder, the data and its options.
package writer

import load.DataEncoder
import load.EncodeOptions

class CacheWriter(@JvmField val encoder: DataEncoder, @JvmField val data: Any, @JvmField val options: EncodeOptions)

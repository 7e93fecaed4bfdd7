// Stands in for grpc's StreamListener.MessageProducer: hands out the next message, or null when none is left.
package channel

import java.io.InputStream

interface MessageSource {
    fun next(): InputStream?
}

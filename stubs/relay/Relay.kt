// Stands in for a stream relay: points at the relay it forwards to and queues that relay's incoming messages.
package relay

import java.io.InputStream
import java.util.ArrayDeque

class Relay(@JvmField var target: Any?) {
    @JvmField val messages = ArrayDeque<InputStream>()
}

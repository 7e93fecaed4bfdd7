// Stands in for grpc's InternalSubchannel: its log, transports, in-use set, state and serialized task queue.
package channel

import channelapi.CallStatus
import java.text.MessageFormat
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class Subchannel {
    @JvmField val channelLogger = Logger()
    @JvmField val tracker = Tracker()
    @JvmField val syncContext = SyncContext()

    /** Transports not yet terminated, and those carrying calls. */
    @JvmField val transports = HashSet<ClientTransport>()
    @JvmField val inUse = HashSet<ClientTransport>()
    @JvmField var active: ClientTransport? = null
    @JvmField var state = "IDLE"

    /** Keeps each formatted line; [level] follows grpc's ChannelLogLevel. */
    class Logger {
        @JvmField val lines = ArrayList<String>()

        fun log(level: Int, format: String, vararg args: Any?) {
            lines.add(MessageFormat.format(format, *args))
        }

        fun logMessage(message: String, level: Int) {
            lines.add(message)
        }
    }

    /** The channel's registry of live transports by log id. */
    class Tracker {
        @JvmField val transports = HashMap<Long, ClientTransport>()
    }

    /** Runs tasks one at a time in the order given; a task given while one runs waits its turn. */
    class SyncContext : Executor {
        private val queue = ConcurrentLinkedQueue<Runnable>()
        private val draining = AtomicBoolean()

        override fun execute(task: Runnable) {
            queue.add(task)
            while (!queue.isEmpty() && draining.compareAndSet(false, true)) {
                try {
                    // A throwing task escapes here, leaving the rest queued; grpc hands it to a
                    // handler and keeps draining.
                    while (true) (queue.poll() ?: break).run()
                } finally {
                    draining.set(false)
                }
            }
        }
    }

    companion object {
        fun describeStatus(status: CallStatus): String =
            status.code + (status.description?.let { "($it)" } ?: "")
    }
}

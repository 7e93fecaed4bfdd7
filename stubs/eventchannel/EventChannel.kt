// Stands in for kotlinx.coroutines' buffered channel with its close-or-cancel entry point.
package eventchannel

import kotlinx.coroutines.channels.Channel
import java.util.concurrent.CancellationException

class EventChannel(private val channel: Channel<Any?>) : Channel<Any?> by channel {

    /** Cancels the channel with [cause] when [cancel] is set, else closes it. */
    fun closeWith(cause: Throwable?, cancel: Boolean): Boolean {
        if (!cancel) return channel.close(cause)
        channel.cancel(cause as? CancellationException)
        return true
    }
}

// Stands in for kotlinx.coroutines' Channel() factory.
package channelsetup

import eventchannel.EventChannel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

object ChannelBuilder {
    /** [defaults] is the default-argument mask of the call; the channel takes [capacity] and [overflow]. */
    fun create(capacity: Int, defaults: Int, overflow: BufferOverflow): EventChannel =
        EventChannel(Channel(capacity, overflow))
}

// Stands in for grpc's ConnectionClientTransport: a transport known by its log id.
package channel

open class ClientTransport(id: Long) {
    private val logId = LogId(id)

    fun logId(): LogId = logId

    /** grpc's InternalLogId: the number the channel's tracker files the transport under. */
    class LogId(@JvmField val id: Long) {
        override fun toString(): String = "transport<$id>"
    }
}

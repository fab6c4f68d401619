// Stands in for the coroutines library's unlimited channel that the DataStore actor queues its messages in.
package unnamed

import kotlinx.coroutines.channels.Channel

class MessageChannel {
    private val channel = Channel<Any?>(Channel.UNLIMITED)

    fun trySend(message: Any?) = channel.trySend(message).isSuccess

    fun close(cancel: Boolean, cause: Throwable?) = channel.close(cause)

    /** The next message, null when none is queued, or ClosedResult once closed and drained. */
    fun tryReceive(): Any? {
        val result = channel.tryReceive()
        return if (result.isClosed) ClosedResult(result.exceptionOrNull()) else result.getOrNull()
    }
}

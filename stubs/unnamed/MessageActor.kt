// Stands in for DataStore's actor and its message queue.
package unnamed

class MessageActor {
    val messageQueue = MessageChannel()
}

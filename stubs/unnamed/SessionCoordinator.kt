// Stands in for the crash reporter's session coordinator: its event queue and the lazily made resource.
package unnamed

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

class SessionCoordinator(val resource: Lazy<Any?>) {
    val events: Queue<Any> = ConcurrentLinkedQueue()
}

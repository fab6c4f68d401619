// Stands in for DataStore's queued update and the deferred its caller waits on.
package unnamed

import kotlinx.coroutines.CompletableDeferred

class UpdateMessage(val ack: CompletableDeferred<Any?> = CompletableDeferred())

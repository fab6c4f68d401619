// Stands in for the analytics tracker's event while it is processed: id, time, schema or name, payload,
// the plugins' states and the entities sent along.
package unnamed

import java.util.UUID

class EventData(
    val name: String,
    val schema: String?,
    val isPrimitive: Boolean,
    val payload: MutableMap<String, Any?> = HashMap(),
) {
    val eventId: UUID = UUID.randomUUID()
    val timestamp = System.currentTimeMillis()
    var isServiceEvent = false
    var state = State(emptyMap())
    val entities: MutableList<SnowplowContext> = ArrayList()

    /** The state each plugin keeps for this event, by the plugin's identifier. */
    class State(private val states: Map<String, Any?>) {
        fun getState(id: String) = states[id]
    }
}

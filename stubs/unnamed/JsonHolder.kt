// Stands in for two library holders under one name: the serialization library's holder of a decoded
// JSON element, and the analytics tracker's batch of events waiting to be processed.
package unnamed

import kotlinx.serialization.json.JsonElement

class JsonHolder {
    var element: JsonElement? = null
    var entries: Iterable<Pair<ListenerKey, EventData>> = emptyList()
}

// Stands in for the analytics tracker's entity: a schema and its data, sent as self-describing JSON.
package unnamed

open class TrackerEntity(schema: String, data: Map<String, Any?>) : SnowplowContext(schema, data)

// Stands in for the analytics tracker's entity: a schema and its data.
package unnamed

open class TrackerEntity(val schema: String, val data: Map<String, Any?>)

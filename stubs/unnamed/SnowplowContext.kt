// Stands in for the analytics tracker's self-describing JSON: a schema and its data (a map or a list).
package unnamed

open class SnowplowContext(val schema: String, val data: Any) {
    /** The JSON form, {"schema": schema, "data": data}. */
    val map: Map<String, Any?>
        get() = hashMapOf("schema" to schema, "data" to data)
}

// Stands in for the analytics tracker's screen entity, which its screen state machine adds to events.
package unnamed

class ScreenContext(schema: String, data: Map<String, Any?>) : SnowplowContext(schema, data)

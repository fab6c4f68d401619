// Stands in for the analytics tracker's plugin callbacks, merged into one class chosen by kind: extra
// payload and entities for an event, and a hook after it is tracked. Kinds 0 to 2 answer no filter.
package unnamed

open class Listener(val kind: Int) {
    open fun additionalPayload(event: EventData, state: Any?): Map<String, Any?>? = null

    open fun additionalEntities(event: EventData, state: Any?): List<SnowplowContext>? = null

    open fun afterTrack(event: EventData) {
    }
}

// Stands in for the consent SDK's registry of its analytics tracker.
package unnamed

object TrackerRegistry {
    @JvmField
    var tracker: FallbackTracker? = null
}

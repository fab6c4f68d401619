// Stands in for the analytics tracker's install event with the entities sent along.
package unnamed

class InstallEvent {
    val entities: MutableList<TrackerEntity> = ArrayList()
}

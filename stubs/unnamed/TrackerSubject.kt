// Stands in for the analytics tracker's subject (user and device): the fields it adds to each event.
package unnamed

class TrackerSubject {
    val standardPairs = HashMap<String, String>()
}

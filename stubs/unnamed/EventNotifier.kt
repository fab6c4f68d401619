// Stands in for the analytics tracker's notification centre: posted data goes to the observers of its name.
package unnamed

object EventNotifier {
    @JvmField
    val observers = HashMap<String, MutableList<(Map<String, Any?>) -> Unit>>()

    @JvmStatic
    fun post(name: String, data: Map<String, Any?>) {
        synchronized(observers) { observers[name]?.toList() }?.forEach { it(data) }
    }
}

// Stands in for a library's event that wraps another for the consumer it is posted to.
package unnamed

class TagEvent(val wrapper: EventWrapper)

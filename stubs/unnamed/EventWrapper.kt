// Stands in for a library's event that a TagEvent wraps; this code only hands it on.
package unnamed

class EventWrapper

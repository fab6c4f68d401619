// Stands in for the analytics tracker that processes an event (only the type is used).
package unnamed;

public class EventTracker {
}

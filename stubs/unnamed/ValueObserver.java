// Stands in for the lifecycle library's observer: told each new value of what it watches.
package unnamed;

public interface ValueObserver {
    void onChanged(Object value);
}

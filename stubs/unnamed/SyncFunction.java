// Stands in for the camera library's plain function: turns an input into a value.
package unnamed;

public interface SyncFunction {
    Object applySync(Object input);
}

// Stands in for the camera library's result type that a constant function hands back.
package unnamed;

public interface SyncResult {
}

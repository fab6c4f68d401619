// Stands in for the consent SDK's callback of a cleared user session (only the type is used).
package unnamed;

public interface SessionCallback {
}

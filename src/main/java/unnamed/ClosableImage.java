/*
 * Declares only close, so a lambda or method reference can implement it.
 */
package unnamed;

public interface ClosableImage {
    void close();
}

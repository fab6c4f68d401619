/*
 * Implementers hand out their message type's default instance through the Delegate view.
 */
package unnamed;

/**
 * Anything that can name the default instance of its message type.
 */
public interface DelegateSource {
    Delegate getDelegate();
}

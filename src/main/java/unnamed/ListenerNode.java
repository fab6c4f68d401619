package unnamed;

/**
 * An entry in a FutureBase's listener stack.
 */
public final class ListenerNode {
}

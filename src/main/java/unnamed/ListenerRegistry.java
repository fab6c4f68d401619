package unnamed;

/**
 * The object a RequestBuilder locks on.
 */
public final class ListenerRegistry {
}

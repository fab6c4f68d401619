package unnamed;

/** Stands in for the Play Services listener holder of listener-based clients (passed through only). */
public interface ListenerHolder {
}

package unnamed;

/** Stands in for the Play Services client's connection-failed listener (passed through to clients only). */
public interface ConnectionFailedListener {
}

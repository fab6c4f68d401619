package unnamed;

/** A provider that a cache is built from. */
public interface Provider2 {
}

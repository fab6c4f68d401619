package unnamed;

/** Stands in for the Firebase components' provider: hands out a value on each get(). */
public interface ValueProvider {
    Object get();
}

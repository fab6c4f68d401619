package unnamed;

/**
 * A lite message as its builders see it: the type a builder builds.
 */
public interface Delegate {
}

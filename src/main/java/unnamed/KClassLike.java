/*
 * Implementers expose the raw Class they wrap.
 */
package unnamed;

/**
 * A Kotlin-style class reference backed by a Java class.
 */
public interface KClassLike {
    Class getJavaClass();
}

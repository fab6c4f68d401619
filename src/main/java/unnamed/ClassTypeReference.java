package unnamed;

/**
 * Marks a reference that stands for a class (rather than a function or a property).
 */
public interface ClassTypeReference {
}

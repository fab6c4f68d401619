package unnamed;

/** Base of the font retrieval callbacks. */
public abstract class TypefaceCallback {
    /** Argument check: throws IllegalArgumentException with message when condition is false. */
    public static void f(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}

// Stands in for a library null-check helper under its shortened name de3.
package unnamed;

public final class de3 {
    private de3() { }

    public static Object i(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}

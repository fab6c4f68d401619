/*
 * The number comes first in the arguments but last in the result.
 */
package unnamed;

public final class StringUtil {
    private StringUtil() {
    }

    /** The prefix followed by the number, as in "size end=12". */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}

/*
 * Stateless static helpers, with a private constructor so no instance is made.
 */
package unnamed;

/**
 * String helpers of the game's code.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Joins any number of parts; null parts read "null". */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * A builder that starts with the three parts, for more to be appended.
     */
    public static StringBuilder format(String prefix, String value, String suffix) {
        // Returns the builder itself, not a string, so the caller can keep appending.
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** "pre" + size + "mid" + color: the size goes before mid, the color after it. */
    public static String concatInts(String pre, int size, int color, String mid) {
        // Example: concatInts("w=", 5, 7, ";c=") gives "w=5;c=7".
        return pre + size + mid + color;
    }

    /** The name of a capture session's state held as its ordinal plus one, e.g. 4 gives OPENING. */
    public static String nameOf(int state) {
        String[] names = {"UNINITIALIZED", "INITIALIZED", "GET_SURFACE", "OPENING", "OPENED", "CLOSED", "RELEASING", "RELEASED"};
        // Valid states run 1 to 8: 1 gives UNINITIALIZED, 8 gives RELEASED, and 0 or 9 throws
        // ArrayIndexOutOfBoundsException. The array is rebuilt on each call.
        return names[state - 1];
    }
}

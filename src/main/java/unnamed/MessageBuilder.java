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
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}

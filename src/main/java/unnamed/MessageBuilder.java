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

    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * A builder that starts with the three parts, for more to be appended.
     */
    public static StringBuilder format(String prefix, String value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}

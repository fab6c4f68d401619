package unnamed;

public final class StringUtils {
    private StringUtils() {
    }

    /** Null, empty and blank text all count as empty. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Joins the parts in order; a null part is written as "null". */
    public static String concat(Object... parts) {
        return MessageBuilder.concat(parts);
    }
}

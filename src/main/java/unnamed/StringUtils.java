package unnamed;

public final class StringUtils {
    private StringUtils() {
    }

    /** Null, empty and blank text all count as empty. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}

/*
 * Static helpers for building messages, converting stored names and ordinals, and making errors.
 */
package unnamed;

import java.util.Iterator;
import java.util.Locale;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** Joins the parts in order; a null part is written as "null". */
    public static String concat(Object... parts) {
        return MessageBuilder.concat(parts);
    }

    /** The ordinal of an enum constant held as its ordinal plus one. */
    public static int ordinalOf(int value) {
        // A stored 1 gives ordinal 0; a stored 0 gives -1.
        return value - 1;
    }

    /** The error for an element where none was expected; the element is read from the iterator. */
    public static RuntimeException unexpectedElement(Iterator<?> iterator) {
        // Building the message consumes one element; an exhausted iterator throws
        // NoSuchElementException instead.
        return new IllegalStateException("Unexpected element " + iterator.next());
    }

    /** A stored camelCase name as an enum constant's name ("popupBottom" to "POPUP_BOTTOM"); null when blank. */
    public static String toEnumName(String text) {
        if (text.trim().isEmpty()) {
            return null;
        }
        // Underscores go only between a lowercase letter or digit and a capital, so "HTTPServer"
        // becomes "HTTPSERVER". A null text throws NullPointerException.
        return text.trim().replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase(Locale.ROOT);
    }
}

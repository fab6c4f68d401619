package unnamed;

import java.util.Iterator;
import java.util.Locale;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** The error for an element where none was expected; the element is read from the iterator. */
    public static RuntimeException unexpectedElement(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected element " + iterator.next());
    }

    /** A stored camelCase name as an enum constant's name ("popupBottom" to "POPUP_BOTTOM"); null when blank. */
    public static String toEnumName(String text) {
        if (text.trim().isEmpty()) {
            return null;
        }
        return text.trim().replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase(Locale.ROOT);
    }
}

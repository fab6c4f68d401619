package unnamed;

import java.util.Iterator;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** Joins the parts in order; a null part is written as "null". */
    public static String concat(Object... parts) {
        return MessageBuilder.concat(parts);
    }

    /** The ordinal of an enum constant held as its ordinal plus one. */
    public static int ordinalOf(int value) {
        return value - 1;
    }

    /** The error for an element where none was expected; the element is read from the iterator. */
    public static RuntimeException unexpectedElement(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected element " + iterator.next());
    }
}

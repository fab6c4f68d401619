package unnamed;

import java.util.Iterator;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** The error for an element where none was expected; the element is read from the iterator. */
    public static RuntimeException unexpectedElement(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected element " + iterator.next());
    }
}

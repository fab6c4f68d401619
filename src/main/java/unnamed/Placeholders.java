/*
 * Holds a null NO_VALUE constant; the static block only creates a HashSet.
 */
package unnamed;

import java.util.HashSet;

public abstract class Placeholders {

    public static final Object NO_VALUE = null;

    static {
        new HashSet<>();
    }
}

/*
 * Immutable holder of a name and a list of items; a null name throws NullPointerException, while
 * the list is not checked.
 */
package unnamed;

import java.util.ArrayList;

public final class NamedList {
    public final String name;
    public final ArrayList items;

    public NamedList(String name, ArrayList items) {
        name.getClass();
        this.name = name;
        this.items = items;
    }
}

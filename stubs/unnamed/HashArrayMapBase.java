package unnamed;

import java.util.HashMap;

/** Stands in for the collection library's simple array map: a plain map will do. */
public class HashArrayMapBase extends HashMap {
    public HashArrayMapBase(int capacity) {
        super(capacity);
    }
}

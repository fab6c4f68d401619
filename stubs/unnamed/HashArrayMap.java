package unnamed;

/** Stands in for the collection library's array map (see HashArrayMapBase). */
public class HashArrayMap extends HashArrayMapBase {
    public HashArrayMap(int capacity) {
        super(capacity);
    }
}

/*
 * Lookups scan the lists with equals, so each put takes time linear in the size. Keys and values
 * share one index, and every mutator calls checkIsMutable first.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Small insertion-ordered map on two parallel lists. After build() it is read-only, and every
 * change throws UnsupportedOperationException.
 */
public final class CompactMap {
    public int size;
    private final ArrayList<Object> keys = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();
    private boolean readOnly;

    public Object put(Object key, Object value) {
        checkIsMutable();
        // A key already present keeps its place and leaves size unchanged. put returns the old
        // value, or null for a new key.
        int index = keys.indexOf(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        size++;
        return null;
    }

    /**
     * Returns the same instance, now frozen; reads still work.
     */
    public CompactMap build() {
        readOnly = true;
        return this;
    }

    public void checkIsMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public void clear() {
        checkIsMutable();
        keys.clear();
        values.clear();
        size = 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    /** Index of the first entry holding value, or -1. */
    public int indexOfValue(Object value) {
        return values.indexOf(value);
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    public void removeValueAt(int index) {
        checkIsMutable();
        // Later entries shift down by one: removing index 1 of three entries moves the third entry
        // to index 1.
        keys.remove(index);
        values.remove(index);
        size--;
    }
}

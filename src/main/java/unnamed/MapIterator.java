/*
 * Walks the map by index from 0 up to its current size, reading values through valueAt; remove()
 * deletes through removeValueAt and steps the cursor back.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over a CompactMap's values (kind 2, the values view's kind); remove() drops the entry
 * last returned.
 */
public final class MapIterator implements Iterator<Object> {
    public final CompactMap map;
    public final int kind;
    private int index;
    /**
     * -1 when there is nothing to remove: before the first next() and right after a remove().
     */
    private int last = -1;

    public MapIterator(CompactMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < map.size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = index++;
        return map.valueAt(last);
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        map.removeValueAt(last);
        // The next call reads index last again, the slot the removed value held.
        index = last;
        last = -1;
    }
}

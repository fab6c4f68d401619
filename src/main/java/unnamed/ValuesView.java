/*
 * Live view of a CompactMap's values. Size, membership, emptiness and clearing go straight to the
 * map, and iteration uses a MapIterator over it. Removing a value deletes the whole entry that
 * holds it. Adding throws, since a value cannot be inserted without a key. Each removal path calls
 * checkIsMutable first.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.AbstractMutableCollection;

public final class ValuesView extends AbstractMutableCollection {
    public final CompactMap map;

    public ValuesView(CompactMap map) {
        super();
        this.map = map;
    }

    @Override
    public final int getSize() {
        return this.map.size;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection c) {
        // A null collection throws NullPointerException before UnsupportedOperationException.
        c.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsValue(element);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        CompactMap map = this.map;
        map.getClass();
        return new MapIterator(map, 2);
    }

    @Override
    public final boolean remove(Object element) {
        this.map.checkIsMutable();
        // One entry is removed per call. For example, with values [a, b, a], remove(a) deletes a
        // single entry and a still remains as a value.
        int indexOf = this.map.indexOfValue(element);
        if (indexOf < 0) {
            return false;
        }
        this.map.removeValueAt(indexOf);
        return true;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        elements.getClass();
        // Mutability is checked before the inherited bulk removal walks the elements, so a
        // read-only map fails even when nothing would match.
        this.map.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        elements.getClass();
        // As with removeAll, the check comes first, so a read-only map fails even if every element
        // would be kept.
        this.map.checkIsMutable();
        return super.retainAll(elements);
    }
}

/*
 * Pages are keyed by boxed Integer; a miss in get makes LruCache call create, which loads the page
 * through IntegrityCheck.readPage and stores it.
 */
package tiae;

import android.util.LruCache;

import java.util.Collection;
import java.util.Collections;

/**
 * Page cache based on LruCache.
 */
class LruPageCache extends LruCache implements PageCache {
    /**
     * With the default sizeOf, maxSize is the number of pages kept.
     */
    LruPageCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public String getName() {
        return toString();
    }

    /* loads pages that are not yet present in the cache */
    @Override
    protected Object create(Object page) {
        return loadPage((Integer) page);
    }

    protected String loadPage(Integer page) {
        return IntegrityCheck.readPage(page);
    }

    @Override
    public String getPage(int page) {
        return (String) super.get(page);
    }

    @Override
    public Collection getEntries() {
        return Collections.emptyList();
    }

    @Override
    public int getHitCount() {
        // Counts every lookup: 3 hits and 2 misses report 5.
        return super.hitCount() + super.missCount();
    }
}

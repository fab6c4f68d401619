package tiae;

import java.util.Collection;

/**
 * Cache of pages loaded through {@link IntegrityCheck}.
 */
public interface PageCache {
    String getName();
    String getPage(int page);
    Collection getEntries();
    /**
     * The implementations here count every lookup, hit or miss, not only hits.
     */
    int getHitCount();
}

/*
 * Every getPage reads through IntegrityCheck.readPage and stores nothing, so getHitCount is the
 * number of getPage calls and getEntries is always empty.
 */
package tiae;

import java.util.Collection;
import java.util.Collections;

/**
 * Cache policy that does not cache any page data.
 */
public class NoCachePolicy implements PageCache {
    private int count = 0;

    public NoCachePolicy() {
    }

    @Override
    public String getName() {
        return "NoCache";
    }

    @Override
    public String getPage(int page) {
        // Incremented before the read, so a read that throws still counts.
        count++;
        return IntegrityCheck.readPage(page);
    }

    @Override
    public Collection getEntries() {
        return Collections.emptyList();
    }

    @Override
    public int getHitCount() {
        return count;
    }
}

/*
 * Hands the index straight to CacheRegistry.getPage and returns its string, with no range check
 * here.
 */
package tiae;

/**
 * A second name for the page table: its indices (534 to 540) fall just between pages 533 and 541
 * that {@link CacheRegistry#getPage} is asked for, so a string is read the same way, through the
 * active cache.
 */
public final class StringTable {
    private StringTable() {}

    public static String get(int index) {
        return CacheRegistry.getPage(index);
    }
}

package tiae;

/**
 * Holds the active page cache and gives access to its pages.
 */
public class CacheRegistry {
    static PageCache cache = new NoCachePolicy();

    public static String getPage(int page) {
        return cache.getPage(page);
    }

    /**
     * Installs a fresh NoCachePolicy, so the request count restarts at zero.
     */
    public static void reset() {
        cache = createCache();
    }

    private static PageCache createCache() {
        return new NoCachePolicy();
    }
}

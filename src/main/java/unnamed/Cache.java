/*
 * Four values fixed at construction with no checks, so null providers or a zero capacity pass
 * through to whatever reads them.
 */
package unnamed;

/** The settings of a cache: its two providers, how many entries it keeps and its order. */
public final class Cache {
    public final Provider2 first;
    public final Provider2 second;
    public final int capacity;
    public final boolean accessOrder;

    public Cache(Provider2 first, Provider2 second, int capacity, boolean accessOrder) {
        this.first = first;
        this.second = second;
        this.capacity = capacity;
        this.accessOrder = accessOrder;
    }
}

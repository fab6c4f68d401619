package unnamed;

/** Holds the pager that a page command moves. */
public final class PagerHolder {
    public final Object pager;

    public PagerHolder(Object pager) {
        this.pager = pager;
    }
}

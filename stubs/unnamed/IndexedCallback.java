package unnamed;

/** Stands in for a shortened multi-role library lambda, picked by kind (23: the store's corruption handler). */
public final class IndexedCallback {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }
}

// Stands in for the consent SDK's callback wrapper that keeps the action it was made from.
package unnamed;

public final class IndexedFunction {
    public final Object captured;
    public final int kind;

    public IndexedFunction(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }
}

package unnamed;

// Stands in for the lite runtime's immutable byte string (shortened name cn3); b is the empty one.
public final class cn3 {
    public static final cn3 b = new cn3();

    private cn3() {
    }
}

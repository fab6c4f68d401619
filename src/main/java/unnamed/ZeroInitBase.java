package unnamed;

public class ZeroInitBase extends ZeroInitParent {
    /**
     * Both constructors pass 0 to the parent.
     */
    public ZeroInitBase() {
        super(0);
    }

    // The argument is ignored; the parent always gets 0.
    public ZeroInitBase(int i) {
        super(0);
    }
}

package unnamed;

/**
 * Stand-in for one of the billing library's default listeners (under the name the code gives it),
 * chosen by a kind; the stand-in store never calls it.
 */
public final class DefaultCallback {
    public final int kind;

    public DefaultCallback(int kind) {
        this.kind = kind;
    }
}

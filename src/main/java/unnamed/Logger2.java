package unnamed;

/** Failure helper: fail always throws. */
public final class Logger2 {
    private Logger2() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}

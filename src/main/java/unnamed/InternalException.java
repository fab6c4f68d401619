/*
 * Unchecked, so methods need not declare it; it carries no message, only the kind.
 */
package unnamed;

/**
 * An internal error that should never happen; kind tells which check failed (0: an unknown case).
 */
public final class InternalException extends RuntimeException {
    public final int kind;

    public InternalException(int kind) {
        this.kind = kind;
    }
}

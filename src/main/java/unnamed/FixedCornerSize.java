/*
 * An immutable CornerSize whose value is set once, at construction.
 */
package unnamed;

/**
 * A corner size given in pixels.
 */
public final class FixedCornerSize implements CornerSize {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }
}

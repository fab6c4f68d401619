/*
 * Wraps a Delegate together with a variant number fixed at construction. getDelegate returns the
 * same wrapped delegate for every variant, and clone returns cloneBuilder() for every variant, so
 * variant changes neither result.
 */
package unnamed;

public final class TypedWrapper extends ProtoDelegate implements DelegateSource {
    public final int variant;

    /**
     * variant is stored here and read only by the two switches below.
     */
    public TypedWrapper(Delegate delegate, int variant) {
        super(delegate);
        this.variant = variant;
    }

    @Override
    public final Delegate getDelegate() {
        switch (variant) {
            case 0:
                return this.delegate;
            case 1:
                return this.delegate;
            case 2:
                return this.delegate;
            case 3:
                return this.delegate;
            case 4:
                return this.delegate;
            default:
                return this.delegate;
        }
    }

    @Override
    public final Object clone() {
        switch (this.variant) {
            case 0:
                return cloneBuilder();
            case 1:
                return cloneBuilder();
            case 2:
                return cloneBuilder();
            case 3:
                return cloneBuilder();
            case 4:
                return cloneBuilder();
            default:
                return cloneBuilder();
        }
    }
}

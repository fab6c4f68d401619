package unnamed;

/**
 * Base of the lite builders; delegate is the default instance of the message type they build.
 */
public abstract class ProtoDelegate {
    public final Delegate delegate;

    public ProtoDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public Delegate getDelegate() {
        return delegate;
    }

    /** A new builder for the same message type, from its default instance (method 5). */
    public final ProtoDelegate cloneBuilder() {
        return (ProtoDelegate) ((ProtoLiteMessage) delegate).dynamicMethod(5, null);
    }

    @Override
    public Object clone() {
        return cloneBuilder();
    }
}

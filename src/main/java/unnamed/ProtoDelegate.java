/*
 * Each builder keeps its own built flag, which records whether its current instance has already
 * been handed out.
 */
package unnamed;

/**
 * Builder of a lite message. delegate is the message the builder was made from (for a message
 * type's builder, its default instance). Each edit of instance follows copyOnWrite; once build()
 * has handed the message out, the next copyOnWrite gives the builder a copy, so a built message
 * never changes.
 */
public class ProtoDelegate {
    public final Delegate delegate;
    public ProtoLiteMessage instance;
    private boolean built;

    public ProtoDelegate(Delegate delegate) {
        this.delegate = delegate;
        this.instance = delegate instanceof ProtoLiteMessage ? (ProtoLiteMessage) delegate : null;
    }

    public Delegate getDelegate() {
        return delegate;
    }

    /** A new builder for the same message type, from its default instance (method 5). */
    public final ProtoDelegate cloneBuilder() {
        // Throws ClassCastException if delegate is not a lite message; the base dynamicMethod also
        // throws UnsupportedOperationException unless the message class overrides it.
        return (ProtoDelegate) ((ProtoLiteMessage) delegate).dynamicMethod(5, null);
    }

    @Override
    public Object clone() {
        return cloneBuilder();
    }

    public final void copyOnWrite() {
        if (built) {
            // Example: build returns message A and sets built; the next copyOnWrite replaces
            // instance with a copy B and clears built, so A stays as it was handed out and later
            // edits reach only B.
            instance = instance.copy();
            built = false;
        }
    }

    public final ProtoLiteMessage build() {
        // No copy is made here, so two build calls with no edit between them return the same
        // object.
        built = true;
        return instance;
    }
}

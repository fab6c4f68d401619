package unnamed;

/**
 * Builder of a lite message. Each edit of instance follows copyOnWrite; once build() has handed
 * the message out, the next copyOnWrite gives the builder a copy, so a built message never changes.
 */
public class ProtoDelegate {
    public ProtoLiteMessage instance;
    private boolean built;

    public ProtoDelegate(ProtoLiteMessage instance) {
        this.instance = instance;
    }

    public final void copyOnWrite() {
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    public final ProtoLiteMessage build() {
        built = true;
        return instance;
    }
}

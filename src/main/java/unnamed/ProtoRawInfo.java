/*
 * An immutable triple whose final fields are set only in the constructor, although the contents of
 * the objects array can still change through its reference.
 */
package unnamed;

/**
 * Schema description of a lite message: its default instance, the encoded field info and the
 * field names and classes that the info refers to.
 */
public final class ProtoRawInfo {
    public final ProtoLiteMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public ProtoRawInfo(ProtoLiteMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}

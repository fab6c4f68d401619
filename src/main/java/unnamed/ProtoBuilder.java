/*
 * Adds nothing to ProtoDelegate; it starts from the default instance it is given.
 */
package unnamed;

/**
 * The builder a lite message hands out for new messages of its type.
 */
public final class ProtoBuilder extends ProtoDelegate {
    public ProtoBuilder(ProtoLiteMessage defaultInstance) {
        super(defaultInstance);
    }
}

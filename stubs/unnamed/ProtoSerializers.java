package unnamed;

/**
 * Stands in for the event transport's encoder registry: the encoder its set-up registers, null
 * until then.
 */
public final class ProtoSerializers {
    public static MessageWriter writer;

    private ProtoSerializers() {
    }
}

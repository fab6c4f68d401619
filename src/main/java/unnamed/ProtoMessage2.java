/*
 * Protobuf-lite message whose dynamicMethod answers the runtime's requests for the memoized
 * initialized flag, schema info, new instances, a builder and the shared default instance.
 */
package unnamed;

public final class ProtoMessage2 extends ProtoLiteMessage {
    private static final ProtoMessage2 DEFAULT_INSTANCE;

    static {
        ProtoMessage2 instance = new ProtoMessage2();
        DEFAULT_INSTANCE = instance;
        // Registered when the class loads, so the runtime can find the default before any instance
        // is parsed.
        ProtoLiteMessage.registerDefaultInstance(ProtoMessage2.class, instance);
    }

    private cn3 payload;
    private byte memoizedIsInitialized;
    private am3 extra;
    private int version;
    private int bitField0;
    private int count;
    private or3 config;
    private boolean enabled;

    {
        payload = cn3.b;
        // 2 differs from both values the default branch writes, so it marks the flag as not yet
        // set.
        memoizedIsInitialized = 2;
    }

    @Override
    public final Object dynamicMethod(int method, ProtoLiteMessage arg) {
        // Subtracting 1 makes method 1 map to case 0; method 2 and any unmatched value reach the
        // default branch.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE,
                    "",
                    new Object[]{"", "", "", "", "", "", ""}
                );
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // A null argument stores 0 and any non-null argument stores 1.
                memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
        }
    }
}

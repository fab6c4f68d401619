/*
 * A protobuf-lite style message. Class loading registers its single DEFAULT_INSTANCE with
 * ProtoLiteMessage. The runtime reaches the message through dynamicMethod.
 */
package unnamed;

public final class ProtoMessage extends ProtoLiteMessage {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private byte memoizedIsInitialized = 2;
    // Message fields are accessed by name by the message runtime.
    private ProtoField zze;
    private int zza;

    static {
        ProtoLiteMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoLiteMessage arg) {
        // Method 1 returns the memoized flag, 3 the raw info, 4 a new message, 5 a builder and 6
        // the default instance. Any other value, 2 included, sets the flag to 1 for a non-null arg
        // and 0 for null, then returns null.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] objects = {"", ""};
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}

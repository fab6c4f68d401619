package unnamed;

import java.util.Arrays;

/**
 * Stands in for the protobuf runtime's immutable byte string.
 */
public final class ByteString {
    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFrom(byte[] bytes) {
        return new ByteString(bytes.clone());
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    /**
     * The third argument is an end index, unlike protobuf's copyFrom(bytes, offset, size), whose
     * third argument is a length.
     */
    static ByteString copyFrom(byte[] bytes, int from, int to) {
        return new ByteString(Arrays.copyOfRange(bytes, from, to));
    }
}

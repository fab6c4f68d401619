/*
 * Keeps the caller's array without copying; toByteArray returns a clone, so changing the result
 * leaves the held bytes alone.
 */
package unnamed;

/** A byte sequence over an array that nothing else writes to. */
public final class ArrayByteSequence extends ByteSequence {
    private final byte[] bytes;

    public ArrayByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] toByteArray() {
        return bytes.clone();
    }
}

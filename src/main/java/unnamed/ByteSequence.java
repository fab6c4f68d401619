package unnamed;

/** An immutable sequence of bytes. */
public abstract class ByteSequence {
    /** A copy of the bytes. */
    public abstract byte[] toByteArray();
}

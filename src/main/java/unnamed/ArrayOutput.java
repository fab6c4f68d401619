/*
 * position starts at 0, and each successful write advances it by the length of the array written.
 */
package unnamed;

import java.io.IOException;

/** Writes a message's wire form into an array: position is the next index written, limit the end. */
public final class ArrayOutput {
    public final byte[] buffer;
    public final int limit;
    public int position;

    public ArrayOutput(byte[] buffer, int limit) {
        this.buffer = buffer;
        this.limit = limit;
    }

    public void write(byte[] bytes) throws IOException {
        // Comparing with the room left avoids adding position and length, which could overflow.
        // With limit 10, position 7 and four bytes, this throws, nothing is written and position
        // stays at 7.
        if (bytes.length > limit - position) {
            throw new IOException("Out of space: position " + position + ", limit " + limit + ", length " + bytes.length);
        }
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }
}

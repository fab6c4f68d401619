/*
 * Buffers response bytes between a writing thread and a reading one. append grows a single array,
 * and read moves a cursor through it, both under the object's lock. Read bytes are never
 * discarded, so the array keeps the whole body.
 */
package com.sellerex.titan;

import java.util.Arrays;

/**
 * The body of an HTTP response as it arrives (ScHTTP.Transaction.getBody): the transaction
 * appends the received bytes and the reader takes them in order. Whether more will come is told by
 * the transaction's state.
 */
public class ByteSource {
    private byte[] data = new byte[1024];
    private int size;
    private int position;

    synchronized void append(final byte[] bytes, final int offset, final int length) {
        if (this.size + length > this.data.length) {
            // Grows to at least double. For example, 1024 bytes holding 1000 with 100 appended
            // become 2048.
            this.data = Arrays.copyOf(this.data, Math.max(this.data.length * 2, this.size + length));
        }
        System.arraycopy(bytes, offset, this.data, this.size, length);
        this.size += length;
    }

    /** Number of received bytes not read yet. */
    public synchronized int available() {
        return this.size - this.position;
    }

    /** Copies up to length unread bytes into buffer at offset; returns how many (0 if none waits). */
    public synchronized int read(final byte[] buffer, final int offset, final int length) {
        // count is 0 when nothing waits, so the copy moves nothing and the cursor stays.
        final int count = Math.min(length, this.size - this.position);
        System.arraycopy(this.data, this.position, buffer, offset, count);
        this.position += count;
        return count;
    }
}

/*
 * Thin base whose final methods pass each read or write straight to the Unsafe instance it was
 * given, with no checks; the offset is a byte offset into target in the form Unsafe takes.
 */
package unnamed;

import sun.misc.Unsafe;

/**
 * Base of the raw memory accessors: int and long reads and writes at an offset in an object,
 * through Unsafe.
 */
public abstract class MemoryAccessorBase {
    public final Unsafe unsafe;

    public MemoryAccessorBase(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public final int getInt(Object target, long offset) {
        return unsafe.getInt(target, offset);
    }

    public final long getLong(Object target, long offset) {
        return unsafe.getLong(target, offset);
    }

    public final void putInt(Object target, long offset, int value) {
        unsafe.putInt(target, offset, value);
    }

    public final void putLong(Object target, long offset, long value) {
        unsafe.putLong(target, offset, value);
    }
}

/*
 * Reads and writes single bytes through the aligned 4-byte word that holds them. The offset is
 * rounded down to a multiple of 4, and the byte's bit shift inside that word depends on byte
 * order. The big-endian methods shift by (3 - offset mod 4) * 8 and the little-endian ones by
 * (offset mod 4) * 8. The Unsafe instance is fetched once, by reflection, when the class
 * initializes.
 */
package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * Byte and boolean access built on aligned int reads and writes, for either byte order.
 */
public final class UnsafeAccess {
    public static final boolean IS_BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    private static final Unsafe UNSAFE = loadUnsafe();

    private UnsafeAccess() {
    }

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // This runs during static initialization, so the first use of the class fails with
            // ExceptionInInitializerError.
            throw new IllegalStateException(e);
        }
    }

    public static boolean getBooleanBigEndian(Object target, long offset) {
        // For offset 13 the word is read at 12 and ~13 & 3 is 2, so the byte sits at shift 16. The
        // little-endian form gives 13 & 3 = 1, which is shift 8.
        return getByte(target, offset, ((~(int) offset) & 3) << 3) != 0;
    }

    public static boolean getBooleanLittleEndian(Object target, long offset) {
        return getByte(target, offset, ((int) offset & 3) << 3) != 0;
    }

    public static void putByteBigEndian(Object target, long offset, byte value) {
        putByte(target, offset, ((~(int) offset) & 3) << 3, value);
    }

    public static void putByteLittleEndian(Object target, long offset, byte value) {
        putByte(target, offset, ((int) offset & 3) << 3, value);
    }

    private static byte getByte(Object target, long offset, int shift) {
        // The unsigned shift moves the wanted byte to the bottom, and the cast keeps only those 8
        // bits.
        return (byte) (UNSAFE.getInt(target, offset & ~3L) >>> shift);
    }

    private static void putByte(Object target, long offset, int shift, byte value) {
        int word = UNSAFE.getInt(target, offset & ~3L);
        // The 0xFF mask stops a negative byte from sign-extending over the other three bytes. The
        // rest of the word is written back as it was read.
        UNSAFE.putInt(target, offset & ~3L, (word & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }
}

/*
 * Memory accessor over Unsafe that picks big-endian or little-endian byte helpers according to the
 * platform flag. Floats, doubles and booleans are carried through their int, long and byte forms.
 * It reports no support for unsafe ByteBuffer operations.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessorBase {
   public final int variant;

   public UnsafeMemoryAccessor(Unsafe unsafe, int variant) {
      super(unsafe);
      this.variant = variant;
   }

   public final boolean getBoolean(Object target, long offset) {
      boolean value;
      // The platform byte order flag selects which helper reads the byte.
      if (UnsafeAccess.IS_BIG_ENDIAN) {
         value = UnsafeAccess.getBooleanBigEndian(target, offset);
      } else {
         value = UnsafeAccess.getBooleanLittleEndian(target, offset);
      }

      return value;
   }

   /**
    * A double is read as the long at the same offset and reinterpreted bit for bit; putDouble
    * mirrors this on write.
    */
   public final double getDouble(Object target, long offset) {
      return Double.longBitsToDouble(this.getLong(target, offset));
   }

   public final float getFloat(Object target, long offset) {
      return Float.intBitsToFloat(this.getInt(target, offset));
   }

   /**
    * A boolean is stored as one byte, 1 for true and 0 for false.
    */
   public final void putBoolean(Object target, long offset, boolean value) {
      byte asByte;
      if (value) {
         asByte = 1;
      } else {
         asByte = 0;
      }

      if (UnsafeAccess.IS_BIG_ENDIAN) {
         UnsafeAccess.putByteBigEndian(target, offset, asByte);
      } else {
         UnsafeAccess.putByteLittleEndian(target, offset, asByte);
      }

   }

   public final void putByte(Object target, long offset, byte value) {
      if (UnsafeAccess.IS_BIG_ENDIAN) {
         UnsafeAccess.putByteBigEndian(target, offset, value);
      } else {
         UnsafeAccess.putByteLittleEndian(target, offset, value);
      }

   }

   public final void putDouble(Object target, long offset, double value) {
      this.putLong(target, offset, Double.doubleToLongBits(value));
   }

   public final void putFloat(Object target, long offset, float value) {
      this.putInt(target, offset, Float.floatToIntBits(value));
   }

   /**
    * Constant false.
    */
   public final boolean supportsUnsafeByteBufferOperations() {
      return false;
   }
}

/*
 * Checks the lite message runtime. dynamicMethod answers numbered operations: the registered
 * default instance, a memoized initialized flag, raw info, a new instance and a builder. A
 * builder's clone shares its delegate. UnsafeMemoryAccessor reads and writes primitive values at
 * raw offsets into arrays through sun.misc.Unsafe.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;
import sun.misc.Unsafe;

public class LiteMessagesTest {
    @Test
    public void messagesRegisterDefaultsAndAnswerDynamicMethods() {
        ProtoMessage message = new ProtoMessage();
        ProtoLiteMessage defaults = ProtoLiteMessage.getDefaultInstance(ProtoMessage.class);
        // Each message class has its own default instance, and operation 6 returns the one for the
        // receiver's class.
        assertSame(defaults, message.dynamicMethod(6, null));
        assertSame(ProtoLiteMessage.getDefaultInstance(ProtoMessage2.class), new ProtoMessage2().dynamicMethod(6, null));
        // Before anything is stored, operation 1 reports 2.
        assertEquals((byte) 2, message.dynamicMethod(1, null));
        assertNull(message.dynamicMethod(2, null));
        // After operation 2 with a null argument, operation 1 reports 0, so the flag is kept
        // between calls.
        assertEquals((byte) 0, message.dynamicMethod(1, null));
        // Operation 4 builds a fresh instance instead of handing out the shared default.
        assertNotSame(defaults, message.dynamicMethod(4, null));
        assertSame(defaults, ((ProtoRawInfo) message.dynamicMethod(3, null)).defaultInstance);
        assertSame(defaults, ((ProtoBuilder) message.dynamicMethod(5, null)).getDelegate());
    }

    @Test
    public void builderCloneIsANewBuilderForTheSameType() {
        ProtoLiteMessage defaults = ProtoLiteMessage.getDefaultInstance(ProtoMessage.class);
        // The builder wraps the default instance; the meaning of 4 is not checked here.
        TypedWrapper builder = new TypedWrapper(defaults, 4);
        Object copy = builder.clone();
        assertNotSame(builder, copy);
        assertSame(builder.getDelegate(), ((ProtoDelegate) copy).getDelegate());
    }

    @Test
    public void memoryAccessorWritesFloatsBooleansAndBytes() throws Exception {
        // The Unsafe instance is only reachable through its private static field theUnsafe.
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Unsafe unsafe = (Unsafe) field.get(null);
        UnsafeMemoryAccessor accessor = new UnsafeMemoryAccessor(unsafe, 0);
        long[] words = new long[2];
        long base = unsafe.arrayBaseOffset(long[].class);
        // Offsets are relative to the array base, so base is words[0] and base + 8 starts
        // words[1].
        accessor.putDouble(words, base, 1.5);
        accessor.putFloat(words, base + 8, 2.5f);
        assertEquals(Double.doubleToLongBits(1.5), words[0]);
        // putFloat writes the raw float bits, so reading the same four bytes as an int gives
        // floatToIntBits.
        assertEquals(Float.floatToIntBits(2.5f), accessor.getInt(words, base + 8));
        assertEquals(2.5f, accessor.getFloat(words, base + 8), 0f);
        byte[] bytes = new byte[8];
        long byteBase = unsafe.arrayBaseOffset(byte[].class);
        // true is written as the byte 1, and getBoolean reads any zero byte as false; the bytes
        // not written stay 0.
        accessor.putBoolean(bytes, byteBase + 1, true);
        accessor.putByte(bytes, byteBase + 2, (byte) 0x7f);
        assertArrayEquals(new byte[]{0, 1, 0x7f, 0, 0, 0, 0, 0}, bytes);
        assertTrue(accessor.getBoolean(bytes, byteBase + 1));
        assertFalse(accessor.getBoolean(bytes, byteBase + 3));
    }
}

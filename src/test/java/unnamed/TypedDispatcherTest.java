/*
 * Robolectric tests for TypedDispatcher, whose constructor int picks its behavior. Kind 0 parses
 * HMAC key protos and builds their primitives, and kind 15 serializes proto messages. Keys arrive
 * as KeyData made of a type URL, the proto bytes, an output prefix type and an optional id. The
 * static switches FipsMode.fipsOnly and ProtoSerializers.writer are set for one case and then
 * reset, so later tests see the defaults.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;

import java.security.GeneralSecurityException;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TypedDispatcherTest {
    private static final String URL = "type.googleapis.com/google.crypto.tink.HmacKey";
    private final TypedDispatcher dispatcher = new TypedDispatcher(0);

    /** HmacKey proto: version, params {hash SHA256, tag size 32}, a 16-byte key value. */
    private static byte[] hmacKey(int version) {
        // 26 bytes is the 10-byte head plus the 16-byte key value. Only the head is copied in.
        byte[] proto = new byte[26];
        byte[] head = {0x08, (byte) version, 0x12, 0x04, 0x08, 0x03, 0x10, 0x20, 0x1a, 0x10};
        System.arraycopy(head, 0, proto, 0, head.length);
        return proto;
    }

    private Key parse(byte[] proto, OutputPrefixType prefix, Integer id) throws GeneralSecurityException {
        return dispatcher.parseKey(new KeyData(URL, ByteString.copyFrom(proto), prefix, id));
    }

    @Test
    public void parsesHmacKeyAndBuildsItsPrimitiveUnlessFipsOnly() throws Exception {
        // The TINK prefix and id 7 come back as the TINK variant and the id requirement.
        HmacKeyFormat key = (HmacKeyFormat) parse(hmacKey(0), OutputPrefixType.TINK, 7);
        assertEquals(16, key.params.keySize);
        assertEquals(32, key.params.tagSize);
        assertEquals(HmacKeyParams.HashType.SHA256, key.params.hashType);
        assertSame(ValueMode.TINK, key.params.variant);
        assertEquals(Integer.valueOf(7), key.idRequirement);
        assertTrue(dispatcher.createPrimitive(key) instanceof HmacPrimitive);
        // FIPS-only mode makes building the primitive throw GeneralSecurityException. The flag is
        // reset in finally.
        FipsMode.fipsOnly = true;
        try {
            dispatcher.createPrimitive(key);
            fail();
        } catch (Exception expected) {
            assertTrue(expected instanceof GeneralSecurityException);
        } finally {
            FipsMode.fipsOnly = false;
        }
    }

    @Test
    public void rejectsWrongUrlVersionAndBrokenProto() throws Exception {
        // A URL other than the HMAC key type gives null, not an exception.
        assertNull(dispatcher.parseKey(new KeyData("other", null, null, null)));
        try {
            parse(hmacKey(1), OutputPrefixType.RAW, null);
            fail();
        } catch (GeneralSecurityException expected) {
            assertEquals("Only version 0 keys are accepted", expected.getMessage());
        }
        try {
            // Three bytes cannot hold the key, so parsing fails with the wrapped message.
            parse(new byte[] {0x1a, 0x10, 1}, OutputPrefixType.RAW, null);
            fail();
        } catch (GeneralSecurityException expected) {
            assertEquals("Parsing HmacKey failed", expected.getMessage());
        }
    }

    @Test
    public void serializesMessagesOnlyForKind15() {
        // The stub writes 1 only for a ProtoMessage, so the expected {1} shows kind 15 handed the
        // message to it.
        ProtoSerializers.writer = (out, message) -> out.write(message instanceof ProtoMessage ? 1 : 0);
        assertArrayEquals(new byte[] {1}, (byte[]) new TypedDispatcher(15).serialize(new ProtoMessage()));
        // Kind 0 returns null from serialize.
        assertNull(dispatcher.serialize(Collections.emptyList()));
        ProtoSerializers.writer = null;
        // With the writer cleared, kind 15 throws NullPointerException.
        try {
            new TypedDispatcher(15).serialize(new ProtoMessage());
            fail();
        } catch (NullPointerException expected) {
        }
        try {
            TypedDispatcher.throwAssertionFailure();
            fail();
        } catch (InternalException expected) {
        }
    }
}

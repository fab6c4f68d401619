/*
 * One class that implements several callback interfaces. Its kind code picks the behaviour of
 * serialize, which writes a proto message to bytes for kind 15. It also parses HMAC key data into
 * a key, builds an HMAC primitive when the FIPS check passes, forwards billing updates and
 * permission results, and reports push-token fetch results to GameApp. Static helpers build
 * exception messages by concatenation and throw them, and some rethrow checked exceptions without
 * declaring them.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sellerex.id.scid_plugin.PlayStoreCountryObserver;
import com.sellerex.titan.GameApp;
import com.sellerex.titan.PushMessageService;
import com.sellerex.titan.RequestPermissionListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

public final class TypedDispatcher implements TinkClosure, KeyDeserializer,
    PurchaseObserver, ValueTransformer, OnCompleteListener, RequestPermissionListener, TinkAdapter {

    /**
     * Of the instance methods, only serialize reads kind.
     */
    public TypedDispatcher(int kind) {
        this.kind = kind;
    }

    // fields

    public final int kind;

    // helpers

    public static void throwAssertionFailure() {
        // Signals a failed internal assertion with InternalException code 0.
        throw new InternalException(0);
    }

    /**
     * Index 2 and value x give "Source subfield 2 is present but null: x".
     */
    public static void throwNullSourceField(int index, Object value) {
        String message = "Source subfield " + index + " is present but null: " + value;
        throw new IllegalStateException(message);
    }

    /**
     * The capacity only presizes the builder; first and second are joined with no separator, e.g.
     * "size " and 4 give "size 4".
     */
    public static void throwSizedArgument(int capacity, Object first, int second) {
        throw new IllegalArgumentException(new StringBuilder(capacity).append(first).append(second).toString());
    }

    public static void throwStateFromObject(Object value) {
        throw new IllegalStateException(value.toString());
    }

    public static void throwIOFromObjects(Object first, Object second) throws IOException {
        // The leading empty string forces string concatenation, so null arguments print as "null".
        throw new IOException("" + first + second);
    }

    public static void throwStateWithCause(Object first, Object second, Object third, Throwable cause) {
        String message = "" + first + second + third;
        throw new IllegalStateException(message, cause);
    }

    /**
     * The message ends with a double quote after the value: prefix `bad name "` and value x give
     * `bad name "x"`.
     */
    public static void throwQuotedArgument(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).append('"').toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Prefix "sizes ", value 3 and other 5 give "sizes 3 and 5".
     */
    public static void throwArgumentPair(Object value, String prefix, Object other) {
        String message = new StringBuilder(prefix).append(value).append(" and ").append(other).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * The IOException is thrown and caught only so that rethrowUnchecked can pass it on, which
     * lets it leave a method with no throws clause.
     */
    public static void throwIOFromMessage(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void throwArgumentTriple(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    public static void throwArgumentQuad(String prefix, Object first, Object second, Object third, Object fourth) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwRuntimeWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwRuntimeFromCause(Throwable cause) {
        throw new RuntimeException(cause);
    }

    /**
     * value.toString() makes a null value throw NullPointerException instead.
     */
    public static void throwArgumentFromObject(Object value) {
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwStatePrefixed(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwStateTriple(Object first, String prefix, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message);
    }

    /**
     * Same pattern as throwIOFromMessage: the GeneralSecurityException escapes unchecked.
     */
    public static void throwSecurityFromMessage(String message) {
        try {
            throw new GeneralSecurityException(message);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void throwStateSuffixed(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * The message reads prefix, first, second, which differs from the parameter order.
     */
    public static void throwSecurityTriple(Object first, String prefix, Object second) throws GeneralSecurityException {
        throw new GeneralSecurityException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwStateWithSeparator(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwSecurityWithPrefix(Object value, String prefix) throws GeneralSecurityException {
        throw new GeneralSecurityException(new StringBuilder(prefix).append(value).toString());
    }

    // methods

    @Override
    public final Object createPrimitive(Key key) {
        // Any Key that is not an HmacKeyFormat throws ClassCastException.
        HmacKeyFormat hmacKeyFormat = (HmacKeyFormat) key;
        HmacPrimitive hmacPrimitive =
                new HmacPrimitive();
        // A failed check throws through throwSecurityFromMessage, so the return null after it is
        // never reached.
        if (!FipsMode.isAvailable(2)) {
            throwSecurityFromMessage(
                    "Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
            return null;
        }
        return hmacPrimitive;
    }

    @Override
    public final Object serialize(Object value) {
        switch (this.kind) {
            // Kind 15 writes the message through the shared ProtoSerializers writer into an
            // in-memory stream and returns the stream's bytes. Both the message and the writer are
            // null-checked through getClass first.
            case 15: {
                ProtoMessage message = (ProtoMessage) value;
                message.getClass();
                MessageWriter writer = ProtoSerializers.writer;
                writer.getClass();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                try {
                    writer.write(baos, message);
                } catch (IOException e) {
                    // ignore
                }
                return baos.toByteArray();
            }
            default: {
                List groups = (List) value;
                return null;
            }
        }
    }

    @Override
    public final Key parseKey(KeyData keyData) throws GeneralSecurityException {
        // Key data with any other type URL is reported through ErrorReporter and yields null
        // instead of a key.
        if (!((String) keyData.typeUrl).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            ErrorReporter.report("Wrong type URL in call to HmacProtoSerialization.parseKey");
            return null;
        }
        try {
            HmacKey hmacKey =
                    HmacKey.parseFrom(
                            (ByteString) keyData.value, ExtensionRegistryLite.getGlobalInstance());
            // Versions other than 0 are rejected before any parameter is read.
            if (hmacKey.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // Key size is the byte length of the raw key value, tag size and hash come from the
            // stored parameters, and the variant comes from the output prefix type, so a 32-byte
            // key gives keySize 32. The null and DEFAULT assignments are overwritten below.
            PagerHolder paramsBuilder = new PagerHolder();
            paramsBuilder.keySize = null;
            paramsBuilder.tagSize = null;
            paramsBuilder.hashType = null;
            paramsBuilder.variant = ValueMode.DEFAULT;
            paramsBuilder.keySize = hmacKey.getKeyValue().size();
            paramsBuilder.tagSize = hmacKey.getParams().getTagSize();
            paramsBuilder.hashType = HmacProtoConverter.toHashType(hmacKey.getParams().getHash());
            paramsBuilder.variant = HmacProtoConverter.toVariant((OutputPrefixType) keyData.outputPrefixType);
            HmacKeyParams hmacKeyParams = paramsBuilder.build();
            // The key combines the built parameters, the raw key bytes wrapped by
            // ImageRequest.fromBytes and BridgeAdapter, and the id requirement copied from the key
            // data.
            ChildHelper builder = new ChildHelper(26);
            builder.adapter = null;
            builder.idRequirement = null;
            builder.params = hmacKeyParams;
            builder.adapter =
                    new BridgeAdapter(
                            ImageRequest.fromBytes(hmacKey.getKeyValue().toByteArray()),
                            12);
            builder.idRequirement = (Integer) keyData.idRequirement;
            return builder.build();
        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            throwSecurityFromMessage("Parsing HmacKey failed");
            return null;
        }
    }

    @Override
    public final void notifyObservers(BillingResponse billingResult, List list) {
        // Hands the billing result and purchase list unchanged to PlayStoreCountryObserver.
        PlayStoreCountryObserver.ignorePurchaseUpdates(billingResult, list);
    }

    @Override
    public final void onComplete(Task task) {
        int defaultValue = PushMessageService.NONE;
        // On success the token is queued with status 0 and empty error text. On failure a warning
        // is logged and status -1 is queued with an empty token and error text.
        if (task.isSuccessful()) {
            GameApp.queuePushNotificationValueUpdate(0, (String) task.getResult(),
                                                     "");
        } else {
            io.sentry.android.core.SentryLogcatAdapter.w("FirebaseService",
                  "FCM Fetching registration token failed");
            GameApp.queuePushNotificationValueUpdate(-1, "",
                                                     "Fetching registration token failed");
        }
    }

    @Override
    public final void onPermissionResult(boolean granted) {
        // Requests the token whether or not permission was granted, passing the outcome along.
        PushMessageService.getToken(granted);
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without a throws clause. The
     * RuntimeException return type lets callers write throw around the call, though it never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex) throws T {
        throw (T) ex;
    }
}

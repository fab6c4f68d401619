package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Flutter's StandardMethodCodec: a method call is the list [method, arguments]; a reply
 * envelope is [0, result] for success or [1, code, message, details] for an error, all written
 * with {@link StandardMessageCodec}.
 */
public final class StandardMethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();
    private final StandardMessageCodec messageCodec = StandardMessageCodec.INSTANCE;

    public ByteBuffer encodeMethodCall(MethodCall methodCall) {
        // A two-item list here; Flutter's codec writes the name and the arguments one after
        // another, and envelopes likewise as a status byte followed by the values.
        return messageCodec.encodeMessage(Arrays.asList(methodCall.method, methodCall.arguments));
    }

    public MethodCall decodeMethodCall(ByteBuffer methodCall) {
        Object decoded = messageCodec.decodeMessage(methodCall);
        if (decoded instanceof List && ((List<?>) decoded).size() == 2 && ((List<?>) decoded).get(0) instanceof String) {
            return new MethodCall((String) ((List<?>) decoded).get(0), ((List<?>) decoded).get(1));
        }
        throw new IllegalArgumentException("Method call corrupted");
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return messageCodec.encodeMessage(Arrays.asList(0, result));
    }

    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        return messageCodec.encodeMessage(Arrays.asList(1, errorCode, errorMessage, errorDetails));
    }

    /** The result of a success envelope; an error envelope is thrown as a FlutterException. */
    public Object decodeEnvelope(ByteBuffer envelope) {
        List<?> decoded = (List<?>) messageCodec.decodeMessage(envelope);
        if (Integer.valueOf(0).equals(decoded.get(0))) {
            return decoded.get(1);
        }
        throw new FlutterException((String) decoded.get(1), (String) decoded.get(2), decoded.get(3));
    }
}

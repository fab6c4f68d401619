/*
 * Holds, as plain fields, the three values a BinaryMessenger send takes: a string, a byte buffer
 * and a reply callback.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;

/**
 * A message to Dart queued until the engine can send it.
 */
public final class PendingMessage {
    public String message;
    public ByteBuffer buffer;
    public BinaryMessenger.BinaryReply reply;
}

package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Flutter's DartExecutor. No Dart VM runs in this process: the executor has two ends,
 * the platform's ({@link #getBinaryMessenger}) and the Dart isolate's ({@link #getIsolateMessenger}).
 * A message sent from one end reaches the handler that the other end registered for the channel
 * name; with no such handler the sender gets a null reply, as Flutter gives for a channel nobody
 * serves.
 */
public class DartExecutor {
    private final Messenger platformEnd = new Messenger();
    private final Messenger isolateEnd = new Messenger();
    private boolean isApplicationRunning;

    public DartExecutor() {
        platformEnd.peer = isolateEnd;
        isolateEnd.peer = platformEnd;
    }

    public BinaryMessenger getBinaryMessenger() {
        return platformEnd;
    }

    /** The Dart side's end of the channels. */
    public BinaryMessenger getIsolateMessenger() {
        return isolateEnd;
    }

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        if (isApplicationRunning) {
            android.util.Log.w("DartExecutor", "Attempted to run a DartExecutor that is already running.");
            return;
        }
        isApplicationRunning = true;
    }

    /** With no Dart heap in this process there is nothing to collect. */
    public void notifyLowMemoryWarning() {
    }

    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("flutter_assets", "main");
        }
    }

    private static final class Messenger implements BinaryMessenger {
        private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
        private Messenger peer;

        @Override
        public void send(String channel, ByteBuffer message, BinaryReply callback) {
            BinaryMessageHandler handler = peer.handlers.get(channel);
            if (handler == null) {
                if (callback != null) {
                    callback.reply(null);
                }
                return;
            }
            handler.onMessage(message, callback != null ? callback : reply -> { });
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }
}

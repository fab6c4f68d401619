package io.flutter.embedding.engine.systemchannels;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.Collections;

/**
 * Stand-in for Flutter's SystemChannel: system events for the framework on "flutter/system".
 */
public class SystemChannel {
    private final DartExecutor dartExecutor;

    public SystemChannel(DartExecutor dartExecutor) {
        this.dartExecutor = dartExecutor;
    }

    public void sendMemoryPressureWarning() {
        // Standard codec here; Flutter's system channel sends this map with the JSON message
        // codec.
        dartExecutor.getBinaryMessenger().send("flutter/system",
                StandardMessageCodec.INSTANCE.encodeMessage(Collections.singletonMap("type", "memoryPressure")), null);
    }
}

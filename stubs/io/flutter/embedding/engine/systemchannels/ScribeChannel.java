package io.flutter.embedding.engine.systemchannels;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

/**
 * Stand-in for Flutter's ScribeChannel (stylus handwriting on "flutter/scribe"); nothing here
 * serves handwriting, the text input plugin only takes it.
 */
public class ScribeChannel {
    public final MethodChannel channel;

    public ScribeChannel(DartExecutor dartExecutor) {
        channel = new MethodChannel(dartExecutor.getBinaryMessenger(), "flutter/scribe");
    }
}

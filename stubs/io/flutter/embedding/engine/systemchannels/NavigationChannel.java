package io.flutter.embedding.engine.systemchannels;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

/**
 * Stand-in for Flutter's NavigationChannel: route requests to the framework on
 * "flutter/navigation".
 */
public class NavigationChannel {
    public final MethodChannel channel;

    public NavigationChannel(DartExecutor dartExecutor) {
        // Standard codec here; Flutter's navigation channel uses the JSON method codec.
        channel = new MethodChannel(dartExecutor.getBinaryMessenger(), "flutter/navigation");
    }

    public void popRoute() {
        channel.invokeMethod("popRoute", null, null);
    }
}

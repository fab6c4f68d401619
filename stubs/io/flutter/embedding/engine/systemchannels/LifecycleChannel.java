package io.flutter.embedding.engine.systemchannels;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Flutter's LifecycleChannel: tells the framework the app's state on
 * "flutter/lifecycle" as a UTF-8 "AppLifecycleState.x" string.
 */
public class LifecycleChannel {
    private final DartExecutor dartExecutor;

    public LifecycleChannel(DartExecutor dartExecutor) {
        this.dartExecutor = dartExecutor;
    }

    /**
     * Sends on each call, even a repeat; Flutter's channel drops a state equal to the last one
     * sent.
     */
    private void send(String state) {
        dartExecutor.getBinaryMessenger().send("flutter/lifecycle",
                ByteBuffer.wrap(("AppLifecycleState." + state).getBytes(StandardCharsets.UTF_8)), null);
    }

    public void appIsResumed() {
        send("resumed");
    }

    public void appIsInactive() {
        send("inactive");
    }

    public void appIsPaused() {
        send("paused");
    }

    public void appIsDetached() {
        send("detached");
    }
}

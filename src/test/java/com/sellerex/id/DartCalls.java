/*
 * Invokes a method on a MethodChannel from the Dart end of an engine and waits for the answer. It
 * repeatedly idles the main looper and sleeps so that replies posted there, or sent from other
 * threads, can arrive. The answer is held in an AtomicReference, where a sentinel stands for a
 * null success so that null still means no answer yet.
 */
package com.sellerex.id;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.atomic.AtomicReference;

/** Method calls made from the Dart end of an engine, waited for as Dart would. */
final class DartCalls {
    private static final Object NULL = new Object();

    /** The answer; an error comes as "error:code", a missing method as "notImplemented". */
    static Object invoke(BinaryMessenger dart, String channel, String method, Object arguments) {
        AtomicReference<Object> answer = new AtomicReference<>();
        // The reply may come on the main looper, so the result handler only stores it and the loop
        // below waits for it.
        new MethodChannel(dart, channel).invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer.set(result == null ? NULL : result);
            }

            @Override
            public void error(String code, String message, Object details) {
                answer.set("error:" + code);
            }

            @Override
            public void notImplemented() {
                answer.set("notImplemented");
            }
        });
        // Gives up after 1000 rounds of idle plus a 5 ms sleep, which is at least 5 seconds.
        for (int i = 0; i < 1000 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of returning early without an
                // answer.
                throw new AssertionError(e);
            }
        }
        if (answer.get() == null) {
            throw new AssertionError("no answer to " + method);
        }
        // Maps the sentinel back so a null success reaches callers as null.
        return answer.get() == NULL ? null : answer.get();
    }
}

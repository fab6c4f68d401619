/*
 * Drives the Flutter account panel end to end under Robolectric. NativeSide shadows
 * FlutterSupport's native entry points: it records replies handed to native code and answers Dart
 * messages for a given native handle. openPanel builds a resumed activity and creates the
 * FlutterSupport. It registers fake Dart-side handlers on the engine's isolate messenger for the
 * lifecycle, platform and navigation channels, then opens the panel and idles the main looper so
 * the panel attaches. The tests then cover messages in both directions, back handling, closing,
 * platform calls, and a visibility request queued before the activity is destroyed.
 */
package com.sellerex.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Replacing the native methods lets FlutterSupport run without loading its native library.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = AccountPanelTest.NativeSide.class)
public class AccountPanelTest {
    private static final StandardMessageCodec CODEC = StandardMessageCodec.INSTANCE;

    /** The scid_sdk library's side: records replies handed to it and answers Dart's messages. */
    @Implements(FlutterSupport.class)
    public static class NativeSide {
        /**
         * Each entry is "handle:decoded message". It is static, so openPanel clears it before
         * every test.
         */
        static final List<String> replies = new ArrayList<>();

        @Implementation
        protected static void binaryChannelReply(ByteBuffer response, long replyHandler) {
            replies.add(replyHandler + ":" + CODEC.decodeMessage(response));
        }

        @Implementation
        protected static void binaryMessageHandler(long replyHandler, ByteBuffer message, BinaryMessenger.BinaryReply callback) {
            // The answer names the handle that served it, so a test can tell which registration
            // handled a message.
            callback.reply(CODEC.encodeMessage("handler " + replyHandler + " got " + CODEC.decodeMessage(message)));
        }
    }

    private final List<String> dartLog = new ArrayList<>();
    private ActivityController<Activity> controller;
    private FlutterSupport support;
    private BinaryMessenger dart;
    private FlutterPanel panel;

    @Before
    public void openPanel() {
        NativeSide.replies.clear();
        controller = Robolectric.buildActivity(Activity.class).setup();
        // The constructor receives 5L and the activity. Its setup runs through the main looper, so
        // the looper is idled before the engine is read.
        support = new FlutterSupport(5L, controller.get());
        shadowOf(Looper.getMainLooper()).idle();
        dart = support.engine.getDartExecutor().getIsolateMessenger();
        // Lifecycle messages are plain UTF-8 strings, not codec-encoded, so they are decoded as
        // text.
        dart.setMessageHandler("flutter/lifecycle", (message, reply) -> dartLog.add(StandardCharsets.UTF_8.decode(message).toString()));
        // The channel name is a private static field and is read reflectively so it matches what
        // FlutterSupport sends on.
        dart.setMessageHandler(ReflectionHelpers.getStaticField(FlutterSupport.class, "FLUTTER_PLATFORM_CHANNEL_NAME"), (message, reply) -> {
            MethodCall call = StandardMethodCodec.INSTANCE.decodeMethodCall(message);
            dartLog.add(call.method + " " + call.arguments);
        });
        dart.setMessageHandler("flutter/navigation", (message, reply) -> dartLog.add(StandardMethodCodec.INSTANCE.decodeMethodCall(message).method));
        // Opening is posted to the main thread, so the panel exists and is attached only after the
        // looper idles on the next line.
        support.setWindowVisibility(true, new float[] { 0f, 0f, 1f, 0.5f });
        shadowOf(Looper.getMainLooper()).idle();
        // The panel is a private field, read reflectively for the assertions.
        panel = ReflectionHelpers.getField(support, "panel");
    }

    private Object platformCall(String method, Object arguments) {
        // Sends as Dart would on "flutter/platform" and blocks until FlutterSupport answers.
        return DartCalls.invoke(dart, "flutter/platform", method, arguments);
    }

    @Test
    public void panelOpensOverActivityPassesMessagesBothWaysAndCloses() {
        assertTrue(panel.isAttachedToWindow());
        assertTrue(panel.getChildAt(0) instanceof FlutterView);
        // Opening the panel sends app lifecycle events 1 and 2 and then inactive, and a second
        // event 2 leads to resumed.
        assertEquals(List.of("appLifecycleEvent 1", "appLifecycleEvent 2", "AppLifecycleState.inactive",
                "appLifecycleEvent 2", "AppLifecycleState.resumed"), dartLog);

        // Native to Dart: Dart's reply goes back to native with the native reply handle.
        dart.setMessageHandler("scid/channel", (message, reply) -> reply.reply(CODEC.encodeMessage("pong " + CODEC.decodeMessage(message))));
        // 42 is the native reply handle. Dart's answer comes back through binaryChannelReply
        // tagged with it.
        support.sendMessage("scid/channel", CODEC.encodeMessage("ping"), 42L);
        assertEquals(List.of("42:pong ping"), NativeSide.replies);
        // Dart to native: the registered native handle serves the channel.
        support.setMessageHandler("scid/channel", 7L);
        List<Object> answers = new ArrayList<>();
        // The message is served by handle 7 through the shadowed binaryMessageHandler.
        dart.send("scid/channel", CODEC.encodeMessage("hi"), reply -> answers.add(CODEC.decodeMessage(reply)));
        // Handle 0 removes the native handler, so the next message is answered with a null reply,
        // the second element asserted below.
        support.setMessageHandler("scid/channel", 0L);
        dart.send("scid/channel", CODEC.encodeMessage("late"), reply -> answers.add(reply));
        assertEquals(Arrays.asList("handler 7 got hi", null), answers);

        // Back pops a Flutter route.
        panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back press completes only on key up, which sends popRoute on the navigation channel.
        panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("popRoute", dartLog.get(dartLog.size() - 1));

        // Hiding detaches the panel on the main looper and moves the lifecycle to inactive.
        support.setWindowVisibility(false, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(panel.isAttachedToWindow());
        assertEquals("AppLifecycleState.inactive", dartLog.get(dartLog.size() - 1));
        // Destroying the activity sends detached and drops the engine from FlutterEngineCache
        // under "scidEngine".
        controller.pause().stop().destroy();
        assertEquals("AppLifecycleState.detached", dartLog.get(dartLog.size() - 1));
        assertNull(FlutterEngineCache.getInstance().get("scidEngine"));
    }

    @Test
    public void firstVisibilityRequestPostedBeforeTheActivityIsDestroyedIsKept() throws Exception {
        // The panel from openPanel is removed with its activity before a second FlutterSupport is
        // built on a new activity.
        controller.pause().stop().destroy();
        ActivityController<Activity> next = Robolectric.buildActivity(Activity.class).setup();
        FlutterSupport late = new FlutterSupport(6L, next.get());
        shadowOf(Looper.getMainLooper()).idle();
        // Called off the main thread, the request is only queued.
        Thread engineThread = new Thread(() -> late.setWindowVisibility(true, null));
        engineThread.start();
        engineThread.join();
        // The activity is destroyed before the looper runs the queued request. After the idle, no
        // panel is left on the support object.
        next.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ReflectionHelpers.getField(late, "panel"));
    }

    @Test
    public void panelPlatformCallsServeClipboardKeyboardAndSystemUi() {
        Context context = panel.getContext();
        // setData succeeds with a null result, and the copied text is then reported and read back.
        assertNull(platformCall("Clipboard.setData", Collections.singletonMap("text", "code-123")));
        assertEquals(Collections.singletonMap("value", true), platformCall("Clipboard.hasStrings", null));
        assertEquals(Collections.singletonMap("text", "code-123"), platformCall("Clipboard.getData", "text/plain"));
        // A URI clip with no text form behind it pastes nothing.
        context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newRawUri("", Uri.parse("content://nowhere/1")));
        // getData answers null rather than an empty string when the clip has no text.
        assertNull(platformCall("Clipboard.getData", "text/plain"));

        InputMethodManager imm = context.getSystemService(InputMethodManager.class);
        DartCalls.invoke(dart, "flutter/textinput", "TextInput.show", null);
        // show and hide arrive on the text input channel and toggle the soft keyboard through
        // InputMethodManager.
        assertTrue(shadowOf(imm).isSoftInputVisible());
        DartCalls.invoke(dart, "flutter/textinput", "TextInput.hide", null);
        assertFalse(shadowOf(imm).isSoftInputVisible());

        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // The FlutterView, child 0, lays out edge to edge with these three layout flags set.
        assertEquals(layoutFlags, panel.getChildAt(0).getSystemUiVisibility() & layoutFlags);
        int activityFlags = controller.get().getWindow().getDecorView().getSystemUiVisibility();
        assertNull(platformCall("SystemChrome.setEnabledSystemUIMode", "SystemUiMode.immersiveSticky"));
        // Immersive mode requested by Dart leaves the activity decor view's flags as they were.
        assertEquals(activityFlags, controller.get().getWindow().getDecorView().getSystemUiVisibility());

        // The framework's navigator pop closes the panel; its platform handler goes with it.
        assertNull(platformCall("SystemNavigator.pop", null));
        assertFalse(panel.isAttachedToWindow());
        // Once the panel is closed, its platform handler is gone and the call is answered as not
        // implemented.
        assertEquals("notImplemented", platformCall("Clipboard.hasStrings", null));
        // Closed by its own back, the panel is opened again by the engine's next call.
        support.setWindowVisibility(true, new float[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((FlutterPanel) ReflectionHelpers.getField(support, "panel")).isAttachedToWindow());
    }
}

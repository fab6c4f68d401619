/*
 * Hosts a Flutter engine for native code, passes binary channel messages both ways, and shows a
 * Flutter panel over activities of one class. The constructor registers application-wide activity
 * and memory callbacks and starts engine loading on the UI thread. When loading finishes, the
 * engine is attached to the tracked activity, stored handlers are bound, the Dart entrypoint runs,
 * queued messages are flushed and any deferred window visibility is applied. Calls from other
 * threads queue their work and move onto the UI thread through the activity. Activity and panel
 * events drive a LifecycleRegistry whose transitions are relayed to the engine's lifecycle
 * channel.
 */
package com.sellerex.id;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;
import io.sentry.android.core.SentryLogcatAdapter;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.ExclusiveActivityComponent;
import unnamed.Lifecycle;
import unnamed.LifecycleEvent;
import unnamed.LifecycleEventObserver;
import unnamed.LifecycleOwner;
import unnamed.LifecycleRegistry;
import unnamed.Logger;
import unnamed.PendingMessage;

public class FlutterSupport implements LifecycleOwner, LifecycleEventObserver, Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    private static final String TAG = FlutterSupport.class.getSimpleName();
    private static final String DEFAULT_FLUTTER_ENGINE_ID = "scidEngine";
    private static final String FLUTTER_PLATFORM_CHANNEL_NAME = "supercell/platform";

    static {
        // Runs once when the class loads, before any instance exists, so the two native methods at
        // the end of the class can be resolved.
        System.loadLibrary("scid_sdk");
    }

    /**
     * The same arguments go to both loader initialization and engine construction.
     */
    private static final String[] ENGINE_ARGS = { "--no-enable-merged-platform-ui-thread" };

    /**
     * Only activities of exactly this class (compared with equals, so subclasses do not match) are
     * adopted in onActivityCreated; every other callback matches by identity against the current
     * activity.
     */
    private final Class<? extends Activity> activityClass;
    @NonNull private final Application application;
    @Nullable private Activity activity;

    /**
     * Created on the first matching create and set back to null on destroy, so each use of it
     * checks for null.
     */
    private LifecycleRegistry lifecycle;

    private long userData;

    /**
     * Set by the first applyWindowState; at that point a null lifecycle means no create callback
     * was seen for the current activity, so create, start and resume are replayed.
     */
    private boolean engineInitialized = false;
    /**
     * Last rectangles from setWindowVisibility, kept so a recreated panel gets them again.
     */
    private float[] hitTestRects = new float[0];
    /**
     * Null means no deferred request; otherwise it holds the most recent visibility asked for
     * while the engine or activity was missing.
     */
    private Boolean pendingWindowVisible;

    @Nullable private FlutterPanel panel;
    /**
     * Requested window state; it outlives the panel across activity recreation so restorePanel can
     * rebuild it.
     */
    private boolean windowOpen;

    /**
     * ON_RESUME needs both flags true; clearing either one sends ON_PAUSE.
     */
    private boolean panelResumed = false;
    private boolean activityResumed = false;

    @Nullable FlutterEngine engine;

    private boolean destroyed = false;

    /**
     * Read by onStateChanged to skip appIsDetached during a configuration change; cleared again on
     * the next create.
     */
    private boolean changingConfigurations = false;

    /**
     * A concurrent queue because postMessage adds from any thread while only the UI thread drains
     * it.
     */
    private final Queue<PendingMessage> messageQueue = new ConcurrentLinkedQueue<>();

    /**
     * Maps channel to native reply handler under its own lock, since setMessageHandler may be
     * called off the UI thread; entries stored before the engine exists are bound in
     * onFlutterInitialized.
     */
    private final Map<String, Long> pendingHandlers = new HashMap<>();

    public FlutterSupport(long userData, @NonNull Activity activity) {
        this.userData = userData;
        this.activityClass = activity.getClass();
        this.application = activity.getApplication();
        this.application.registerActivityLifecycleCallbacks(this);
        this.application.registerComponentCallbacks(this);
        this.activity = activity;
        // Loading must start on the UI thread; the engine is not available until its completion
        // callback runs.
        activity.runOnUiThread(this::loadFlutterEngine);
     }

    public void resetUserData() {
        userData = 0;
    }

    public void sendMessage(String message,
                            ByteBuffer buffer,
                            long replyHandler) {
        // The reply is routed to the native binaryChannelReply together with the caller's handler
        // value.
        postMessage(message, buffer, (reply) -> binaryChannelReply(reply, replyHandler));
    }

    public void setMessageHandler(String channel,
                                  long replyHandler) {
        synchronized (pendingHandlers) {
            // A zero handler unregisters: the entry is removed, and bindMessageHandler then finds
            // nothing and clears the channel's handler.
            if (replyHandler != 0) {
                pendingHandlers.put(channel, replyHandler);
            } else {
                pendingHandlers.remove(channel);
            }
        }
        // The map is updated even with no activity, so a later engine start still binds the
        // handler, but the live rebinding only happens when an activity is present.
        Activity activity = this.activity;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> bindMessageHandler(channel));
    }

    public void setWindowVisibility(boolean visible, float[] hitTestRects) {
        Activity activity = this.activity;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> setWindowVisibilityInternal(hitTestRects, visible));
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /**
     * Handlers are bound before the entrypoint runs so messages Dart sends at startup find them;
     * queued messages are flushed once Dart is running.
     */
    private void onFlutterInitialized() {
        // The activity may have been finally destroyed before loading finished; in that case no
        // engine is created.
        if (destroyed) {
            return;
        }
        this.engine = new FlutterEngine(application, ENGINE_ARGS);
        FlutterEngineCache.getInstance().put(DEFAULT_FLUTTER_ENGINE_ID, engine);
        // With no activity or lifecycle yet, attaching is left to onActivityCreated.
        if (this.activity != null && this.lifecycle != null) {
            engine.getActivityControlSurface().attachToActivity(new ExclusiveActivityComponent(this.activity, 27), this.lifecycle);
        }
        applyPendingHandlers();
        DartExecutor.DartEntrypoint entrypoint = DartExecutor.DartEntrypoint.createDefault();
        engine.getDartExecutor().executeDartEntrypoint(entrypoint);
        processMessageQueue();
        applyPendingWindowState();
    }

    private void loadFlutterEngine() {
        FlutterLoader flutterLoader = FlutterInjector.instance().flutterLoader();
        flutterLoader.startInitialization(application);
        // The completion callback runs on the main looper, which the queue and handler methods
        // require.
        flutterLoader.ensureInitializationCompleteAsync(application, ENGINE_ARGS, new Handler(Looper.getMainLooper()), this::onFlutterInitialized);
    }

    private void postMessage(String message,
                             ByteBuffer buffer,
                             BinaryMessenger.BinaryReply reply) {
        // With no activity, for example between destroy and recreate, the message is dropped
        // rather than queued. A local copy is taken because the field is set to null on the UI
        // thread when the activity is destroyed.
        Activity activity = this.activity;
        if (activity == null) {
            return;
        }
        PendingMessage pendingMessage = new PendingMessage();
        pendingMessage.message = message;
        pendingMessage.buffer = buffer;
        pendingMessage.reply = reply;
        // If the engine is not ready yet, the message stays queued until onFlutterInitialized
        // drains it.
        messageQueue.add(pendingMessage);
        activity.runOnUiThread(this::processMessageQueue);
    }

    @Nullable
    private BinaryMessenger getBinaryMessenger() {
        return engine == null ? null : engine.getDartExecutor().getBinaryMessenger();
    }

    private void processMessageQueue() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            Logger.error("processMessageQueue must be called on the main thread");
            return;
        }
        BinaryMessenger binaryMessenger = getBinaryMessenger();
        if (binaryMessenger == null) {
            return;
        }
        // Messages added by other threads while this loop runs are sent in the same pass.
        while (!messageQueue.isEmpty()) {
            PendingMessage pendingMessage = messageQueue.poll();
            if (pendingMessage != null) {
                binaryMessenger.send(pendingMessage.message, pendingMessage.buffer, pendingMessage.reply);
            }
        }
    }

    private void applyPendingHandlers() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            Logger.error("applyPendingHandlers must be called on the main thread");
            return;
        }
        BinaryMessenger binaryMessenger = getBinaryMessenger();
        if (binaryMessenger == null) {
            return;
        }
        synchronized (pendingHandlers) {
            for (Map.Entry<String, Long> entry : pendingHandlers.entrySet()) {
                String channel = entry.getKey();
                Long replyHandler = entry.getValue();
                if (replyHandler != null && replyHandler != 0) {
                    binaryMessenger.setMessageHandler(channel,
                            (message, reply) -> binaryMessageHandler(replyHandler, message, reply));
                }
            }
        }
    }

    private void bindMessageHandler(String channel) {
        BinaryMessenger binaryMessenger = getBinaryMessenger();
        if (binaryMessenger == null) {
            return;
        }
        synchronized (pendingHandlers) {
            Long replyHandler = pendingHandlers.get(channel);
            if (replyHandler != null && replyHandler != 0) {
                binaryMessenger.setMessageHandler(channel,
                        (message, reply) -> binaryMessageHandler(replyHandler, message, reply));
            } else {
                // Clearing the handler makes the channel stop delivering to native code.
                binaryMessenger.setMessageHandler(channel, null);
            }
        }
    }

    /**
     * Encoded as a method call with the integer as argument on the platform channel, with no reply
     * expected.
     */
    private void sendAppLifecycleEvent(int event) {
        MethodCall methodCall = new MethodCall("appLifecycleEvent", event);
        ByteBuffer buffer = StandardMethodCodec.INSTANCE.encodeMethodCall(methodCall);
        postMessage(FLUTTER_PLATFORM_CHANNEL_NAME, buffer, null);
    }

    private void createPanel() {
        if (activity == null || panel != null || engine == null) {
            return;
        }
        try {
            // On failure the panel stays null while windowOpen stays true, so restorePanel tries
            // again on the next create.
            panel = new FlutterPanel(activity, engine, this);
        } catch(Exception e) {
            SentryLogcatAdapter.e(TAG, "showDialog failed", e);
        }
    }

    private void destroyPanel() {
        if (panel == null) {
            return;
        }
        // The field is cleared before destroy, so if destroy calls onPanelDestroyed, the identity
        // check fails and windowOpen is kept for a later restore.
        FlutterPanel panel = this.panel;
        this.panel = null;
        try {
            panel.destroy();
        } catch (Exception e) {
            SentryLogcatAdapter.e(TAG, "dismissDialog failed", e);
        }
    }

    /** A panel that closed itself, as on its navigator's last pop, leaves the window closed. */
    void onPanelDestroyed(FlutterPanel destroyed) {
        if (panel == destroyed) {
            panel = null;
            windowOpen = false;
        }
    }

    private void setWindowVisibilityInternal(float[] hitTestRects, boolean visible) {
        // The array is cloned so later changes by the caller do not reach the panel.
        this.hitTestRects = hitTestRects != null ? hitTestRects.clone() : new float[0];
        if (engine == null || activity == null) {
            // Before the engine exists, or while no activity is present, only the most recent
            // visibility request is kept.
            pendingWindowVisible = visible;
            return;
        }
        pendingWindowVisible = null;
        applyWindowState(visible);
    }

    private void applyPendingWindowState() {
        if (pendingWindowVisible == null || engine == null || activity == null) {
            return;
        }
        boolean visible = pendingWindowVisible;
        pendingWindowVisible = null;
        applyWindowState(visible);
    }

    private void applyWindowState(boolean visible) {
        if (!engineInitialized) {
            engineInitialized = true;
            if (lifecycle == null) {
                onActivityCreated(activity, null);
                onActivityStarted(activity);
                onActivityResumed(activity);
            }
        }
        // The panel is only created or destroyed when the state actually changes; the rectangles
        // are reapplied on every call.
        if (windowOpen != visible) {
            windowOpen = visible;
            if (windowOpen) {
                createPanel();
            } else {
                destroyPanel();
            }
        }
        if (panel != null) {
            panel.setHitTestRects(hitTestRects);
        }
    }

    /**
     * Posted from onActivityCreated once the new window's decor view is ready; it does nothing
     * unless the window was left open.
     */
    private void restorePanel() {
        if (windowOpen) {
            createPanel();
            if (panel != null) {
                panel.setHitTestRects(hitTestRects);
            }
        }
    }

    private void updatePaused() {
        if (!this.activityResumed || !this.panelResumed) {
            if (lifecycle != null) {
                lifecycle.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
            }
        }
    }

    private void updateResumed() {
        if (this.activityResumed && this.panelResumed) {
            if (lifecycle != null) {
                lifecycle.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
            }
        }
    }

    /**
     * Matching by class lets the instance recreated after a configuration change take over the
     * engine, which is reattached to it.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        if (!activity.getClass().equals(this.activityClass)) {
            return;
        }
        this.activity = activity;
        this.changingConfigurations = false;
        if (lifecycle == null) {
            lifecycle = new LifecycleRegistry(this);
            lifecycle.addObserver(this);
        }
        if (engine != null) {
            engine.getActivityControlSurface().attachToActivity(new ExclusiveActivityComponent(activity, 27), lifecycle);
        }
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
        // Recreate the panel once the new window's decor view is ready
        activity.getWindow().getDecorView().post(this::restorePanel);
        // Applies visibility that was deferred while no activity was present.
        applyPendingWindowState();
        sendAppLifecycleEvent(1);
        sendAppLifecycleEvent(2);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity != this.activity) {
            return;
        }
        // Must be set before ON_DESTROY is dispatched, because onStateChanged reads it to decide
        // whether to send appIsDetached.
        this.changingConfigurations = activity.isChangingConfigurations();
        if (lifecycle != null) {
            lifecycle.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
            // The registry is dropped here and a new one is built on the next matching create.
            lifecycle.removeObserver(this);
            lifecycle = null;
        }
        destroyPanel();
        if (this.changingConfigurations) {
            if(engine != null) {
                engine.getActivityControlSurface().detachFromActivityForConfigChanges();
            }
        } else {
            // Blocks a still-pending onFlutterInitialized from creating an engine after this final
            // destroy.
            this.destroyed = true;
            application.unregisterActivityLifecycleCallbacks(this);
            application.unregisterComponentCallbacks(this);
            if(engine != null) {
                FlutterEngineCache.getInstance().put(DEFAULT_FLUTTER_ENGINE_ID, null);
                engine.getActivityControlSurface().detachFromActivity();
                engine.destroy();
            }
            synchronized (pendingHandlers) {
                pendingHandlers.clear();
            }
        }
        // Cleared last; afterwards postMessage drops messages and visibility requests return
        // early.
        this.activity = null;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (activity != this.activity) {
            return;
        }
        this.activityResumed = false;
        updatePaused();
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (activity != this.activity) {
            return;
        }
        if (lifecycle != null) {
            lifecycle.handleLifecycleEvent(LifecycleEvent.ON_START);
        }
        sendAppLifecycleEvent(2);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (activity != this.activity) {
            return;
        }
        this.activityResumed = true;
        updateResumed();
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (activity != this.activity) {
            return;
        }
        if (lifecycle != null) {
            lifecycle.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        }
        sendAppLifecycleEvent(3);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
        if (engine == null) {
            return;
        }
        // TRIM_MEMORY_RUNNING_LOW is 10, so level 15 sends both warnings and then reaches the
        // renderer, while level 5 only reaches the renderer.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            engine.getDartExecutor().notifyLowMemoryWarning();
            engine.getSystemChannel().sendMemoryPressureWarning();
        }
        engine.getRenderer().onTrimMemory(level);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    /**
     * Maps registry events to the engine's lifecycle states: resume becomes resumed, start and
     * pause become inactive, stop becomes paused.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull LifecycleEvent event) {
        if (engine == null) {
            return;
        }
        switch(event) {
            case ON_RESUME:
                engine.getLifecycleChannel().appIsResumed();
                break;
            case ON_START:
            case ON_PAUSE:
                engine.getLifecycleChannel().appIsInactive();
                break;
            case ON_STOP:
                engine.getLifecycleChannel().appIsPaused();
                break;
            case ON_DESTROY:
                // During a configuration change the engine stays attached for the next activity,
                // so detachment is not reported.
                if (changingConfigurations) {
                    return;
                }
                engine.getLifecycleChannel().appIsDetached();
                break;
            default:
                break;
        }
    }

    /**
     * Forwarded only while a panel is showing the engine.
     */
    public void onUserLeaveHint() {
        if (panel == null || engine == null) {
            return;
        }
        engine.getActivityControlSurface().onUserLeaveHint();
    }

    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        if (panel == null || engine == null) {
            return;
        }
        engine.getActivityControlSurface().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (panel == null || engine == null) {
            return;
        }
        engine.getActivityControlSurface().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Panel resume counts toward ON_RESUME only together with activity resume.
     */
    public void onPanelResumed(@NonNull Activity activity) {
        if (activity != this.activity) {
            return;
        }
        this.panelResumed = true;
        updateResumed();
    }

    public void onPanelPaused(@NonNull Activity activity) {
        if (activity != this.activity) {
            return;
        }
        this.panelResumed = false;
        updatePaused();
    }

    /**
     * Implemented in the native library loaded above; it receives Dart's reply to a message sent
     * through sendMessage.
     */
    public static native void binaryChannelReply(ByteBuffer response,
                                       long replyHandler);

    /**
     * Implemented natively; called for each message arriving on a channel bound to this handler
     * value, with the callback used to answer Dart.
     */
    public static native void binaryMessageHandler(long replyHandler,
                                          ByteBuffer message,
                                          BinaryMessenger.BinaryReply callback);
}

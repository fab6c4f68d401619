package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.flutter.embedding.android.ExclusiveAppComponent;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.Lifecycle;

/**
 * Stand-in for Flutter's engine connection registry: the engine's plugins, and the one app
 * component (activity) they are attached to. No plugin here registers activity-result, permission
 * or leave-hint listeners, so those callbacks find no listener to handle them.
 */
class FlutterEngineConnectionRegistry implements PluginRegistry, ActivityControlSurface {
    private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final FlutterPlugin.FlutterPluginBinding pluginBinding;
    private ExclusiveAppComponent<Activity> exclusiveActivity;
    private boolean waitingForReattachment;

    FlutterEngineConnectionRegistry(Context applicationContext, BinaryMessenger binaryMessenger) {
        pluginBinding = new FlutterPlugin.FlutterPluginBinding(applicationContext, binaryMessenger);
    }

    @Override
    public void add(FlutterPlugin plugin) {
        if (plugins.containsKey(plugin.getClass())) {
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(pluginBinding);
        if (plugin instanceof ActivityAware && exclusiveActivity != null) {
            Activity activity = exclusiveActivity.getAppComponent();
            ((ActivityAware) plugin).onAttachedToActivity(() -> activity);
        }
    }

    void destroy() {
        detachFromActivity();
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            plugin.onDetachedFromEngine(pluginBinding);
        }
        plugins.clear();
    }

    private List<ActivityAware> activityAwarePlugins() {
        List<ActivityAware> aware = new ArrayList<>();
        for (FlutterPlugin plugin : plugins.values()) {
            if (plugin instanceof ActivityAware) {
                aware.add((ActivityAware) plugin);
            }
        }
        return aware;
    }

    /** A component already attached is told to let go of the engine first. */
    @Override
    public void attachToActivity(ExclusiveAppComponent<Activity> exclusiveActivity, Lifecycle lifecycle) {
        if (this.exclusiveActivity != null) {
            this.exclusiveActivity.detachFromFlutterEngine();
            detachFromActivity();
        }
        this.exclusiveActivity = exclusiveActivity;
        Activity activity = exclusiveActivity.getAppComponent();
        for (ActivityAware plugin : activityAwarePlugins()) {
            if (waitingForReattachment) {
                plugin.onReattachedToActivityForConfigChanges(() -> activity);
            } else {
                plugin.onAttachedToActivity(() -> activity);
            }
        }
        waitingForReattachment = false;
    }

    @Override
    public void detachFromActivityForConfigChanges() {
        if (exclusiveActivity == null) {
            return;
        }
        for (ActivityAware plugin : activityAwarePlugins()) {
            plugin.onDetachedFromActivityForConfigChanges();
        }
        exclusiveActivity = null;
        waitingForReattachment = true;
    }

    @Override
    public void detachFromActivity() {
        if (exclusiveActivity == null) {
            return;
        }
        for (ActivityAware plugin : activityAwarePlugins()) {
            plugin.onDetachedFromActivity();
        }
        exclusiveActivity = null;
        waitingForReattachment = false;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void onUserLeaveHint() {
    }
}

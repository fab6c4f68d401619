package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import android.content.Intent;

import io.flutter.embedding.android.ExclusiveAppComponent;

import unnamed.Lifecycle;

/**
 * Stand-in for Flutter's ActivityControlSurface: attaches an engine's plugins to an activity and
 * hands them the activity's callbacks.
 */
public interface ActivityControlSurface {
    void attachToActivity(ExclusiveAppComponent<Activity> exclusiveActivity, Lifecycle lifecycle);

    void detachFromActivityForConfigChanges();

    void detachFromActivity();

    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult);

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void onUserLeaveHint();
}

package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

/**
 * Stand-in for Flutter's ActivityPluginBinding: the activity a plugin is attached to.
 */
public interface ActivityPluginBinding {
    Activity getActivity();
}

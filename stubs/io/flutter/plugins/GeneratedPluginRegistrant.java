package io.flutter.plugins;

import android.util.Log;

import com.sellerex.id.scid_plugin.PlatformInterfacePlugin;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Stands in for the registrant Flutter's build generates for the app: adds the app's plugins to
 * each new engine.
 */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new PlatformInterfacePlugin());
        } catch (Exception e) {
            Log.e("GeneratedPluginRegistrant", "Error registering plugin scid_plugin", e);
        }
    }
}

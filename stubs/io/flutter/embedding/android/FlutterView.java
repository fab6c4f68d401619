package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.editing.TextInputPlugin;

/**
 * Stand-in for Flutter's FlutterView: hosts the render surface and, while attached to an engine,
 * serves the engine's keyboard requests through its text input plugin.
 */
public class FlutterView extends FrameLayout {
    private FlutterEngine flutterEngine;
    private TextInputPlugin textInputPlugin;

    public FlutterView(Context context, FlutterTextureView flutterTextureView) {
        super(context);
        addView(flutterTextureView);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void attachToFlutterEngine(FlutterEngine flutterEngine) {
        if (this.flutterEngine == flutterEngine) {
            return;
        }
        detachFromFlutterEngine();
        this.flutterEngine = flutterEngine;
        textInputPlugin = new TextInputPlugin(this, flutterEngine.getTextInputChannel(), flutterEngine.getScribeChannel(),
                flutterEngine.getPlatformViewsController(), flutterEngine.getPlatformViewsController2());
        flutterEngine.getPlatformViewsController().attachTextInputPlugin(textInputPlugin);
    }

    /** A view that is not attached ignores the call. */
    public void detachFromFlutterEngine() {
        if (flutterEngine == null) {
            return;
        }
        flutterEngine.getPlatformViewsController().detachTextInputPlugin();
        textInputPlugin.destroy();
        textInputPlugin = null;
        flutterEngine = null;
    }
}

package io.flutter.plugin.editing;

import android.view.View;

import io.flutter.embedding.engine.systemchannels.ScribeChannel;
import io.flutter.embedding.engine.systemchannels.TextInputChannel;
import io.flutter.plugin.platform.PlatformViewsController;
import io.flutter.plugin.platform.PlatformViewsController2;

/**
 * Stands in for the app's own subclass of Flutter's TextInputPlugin, placed in Flutter's package;
 * it adds nothing to the plugin it extends.
 */
public class CustomTextInputPlugin extends TextInputPlugin {
    public CustomTextInputPlugin(View view, TextInputChannel textInputChannel, ScribeChannel scribeChannel,
                                 PlatformViewsController platformViewsController,
                                 PlatformViewsController2 platformViewsController2) {
        super(view, textInputChannel, scribeChannel, platformViewsController, platformViewsController2);
    }
}

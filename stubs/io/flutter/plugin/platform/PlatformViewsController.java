package io.flutter.plugin.platform;

import io.flutter.plugin.editing.TextInputPlugin;

/**
 * Stand-in for Flutter's PlatformViewsController: keeps the text input plugin that platform views
 * share with the Flutter view. No platform views are hosted here.
 */
public class PlatformViewsController {
    private TextInputPlugin textInputPlugin;

    public void attachTextInputPlugin(TextInputPlugin textInputPlugin) {
        this.textInputPlugin = textInputPlugin;
    }

    public void detachTextInputPlugin() {
        textInputPlugin = null;
    }
}

package io.flutter.embedding.engine.systemchannels;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

/**
 * Stand-in for Flutter's TextInputChannel: the framework's keyboard requests on "flutter/textinput"
 * go to the handler set on it.
 */
public class TextInputChannel {
    public final MethodChannel channel;
    private TextInputMethodHandler textInputMethodHandler;

    public TextInputChannel(DartExecutor dartExecutor) {
        channel = new MethodChannel(dartExecutor.getBinaryMessenger(), "flutter/textinput");
        // Serves only show and hide, standard-coded; Flutter's channel uses the JSON method codec
        // and also serves client and editing-state calls.
        channel.setMethodCallHandler((call, result) -> {
            TextInputMethodHandler handler = textInputMethodHandler;
            if (handler == null) {
                result.notImplemented();
            } else if ("TextInput.show".equals(call.method)) {
                handler.show();
                result.success(null);
            } else if ("TextInput.hide".equals(call.method)) {
                handler.hide();
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }

    public void setTextInputMethodHandler(TextInputMethodHandler textInputMethodHandler) {
        this.textInputMethodHandler = textInputMethodHandler;
    }

    public interface TextInputMethodHandler {
        void show();

        void hide();
    }
}

package io.flutter.plugin.editing;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import io.flutter.embedding.engine.systemchannels.ScribeChannel;
import io.flutter.embedding.engine.systemchannels.TextInputChannel;
import io.flutter.plugin.platform.PlatformViewsController;
import io.flutter.plugin.platform.PlatformViewsController2;

/**
 * Stand-in for Flutter's TextInputPlugin: shows and hides the soft keyboard for its view when the
 * framework asks on the text input channel.
 */
public class TextInputPlugin {
    private final View view;
    private final InputMethodManager imm;
    private final TextInputChannel textInputChannel;

    public TextInputPlugin(View view, TextInputChannel textInputChannel, ScribeChannel scribeChannel,
                           PlatformViewsController platformViewsController,
                           PlatformViewsController2 platformViewsController2) {
        // The scribe channel and both view controllers go unused; Flutter's plugin attaches itself
        // to its platform views controller and detaches in destroy.
        this.view = view;
        this.imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        this.textInputChannel = textInputChannel;
        textInputChannel.setTextInputMethodHandler(new TextInputChannel.TextInputMethodHandler() {
            @Override
            public void show() {
                TextInputPlugin.this.view.requestFocus();
                imm.showSoftInput(TextInputPlugin.this.view, 0);
            }

            @Override
            public void hide() {
                imm.hideSoftInputFromWindow(TextInputPlugin.this.view.getApplicationWindowToken(), 0);
            }
        });
    }

    public void destroy() {
        textInputChannel.setTextInputMethodHandler(null);
    }
}

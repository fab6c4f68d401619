/*
 * Turns engine requests into changes to one on-screen text dialog. showKeyboard and hideKeyboard
 * may be called off the UI thread. They write the request into static fields (the visible flag and
 * KeyboardDialog's pending text and filters) and post openDialog or closeDialog to the UI thread,
 * which reads those fields when it runs. Because visible is written before the post, a closeDialog
 * still queued when a new show arrives finds visible true and leaves the dialog up.
 */
package com.sellerex.titan;

import android.content.Context;
import android.text.InputFilter;
import android.view.inputmethod.InputMethodManager;

/**
 * The engine's text input: it opens the KeyboardDialog over the game and closes it again. The
 * dialog's listeners hand the typed text and the OK key back through the natives below, and
 * GameApp.beforeLogicCallback reports the keyboard size while {@link #visible} is set.
 */
public class VirtualKeyboardHandler {
    /**
     * Written by the request methods on the caller's thread and read by closeDialog on the UI
     * thread; volatile makes each write seen there without locking.
     */
    public static volatile boolean visible;

    public static native void inputTextChanged(String text);

    public static native void inputOkPressed();

    public static native void keyboardSizeChanged(float height, float width);

    /**
     * Opens the keyboard dialog with the given text. A positive maxLength limits the input to
     * that many characters.
     */
    public static void showKeyboard(String text, int maxLength) {
        KeyboardDialog.initialText = text;
        // A maxLength of 20 yields one LengthFilter(20). Zero or a negative value yields null,
        // which openDialog treats as keeping the current filters.
        KeyboardDialog.initialFilters = maxLength > 0 ? new InputFilter[] {new InputFilter.LengthFilter(maxLength)} : null;
        // Set before posting, so a close that is already queued sees the newer request and does
        // nothing.
        visible = true;
        GameApp.getInstance().runOnUiThread(VirtualKeyboardHandler::openDialog);
    }

    public static void hideKeyboard() {
        visible = false;
        GameApp app = GameApp.getInstance();
        if (app != null) {
            app.runOnUiThread(VirtualKeyboardHandler::closeDialog);
        }
    }

    static void openDialog() {
        // A request made while a dialog is open only updates its text and filters.
        KeyboardDialog dialog = KeyboardDialog.currentInstance;
        if (dialog == null) {
            dialog = new KeyboardDialog(GameApp.getInstance());
            dialog.show();
        } else {
            // Pending values are cleared once applied, so each request's text and filters are
            // applied only once.
            if (KeyboardDialog.initialFilters != null) {
                dialog.editText.setFilters(KeyboardDialog.initialFilters);
                KeyboardDialog.initialFilters = null;
            }
            if (KeyboardDialog.initialText != null) {
                // Text from the engine is not reported back to it.
                dialog.editText.ignoreChanges = true;
                dialog.editText.setText(KeyboardDialog.initialText);
                dialog.editText.ignoreChanges = false;
                KeyboardDialog.initialText = null;
            }
        }
        // Both paths end here, so the field gets focus whether the dialog was just created or
        // reused.
        dialog.editText.requestFocus();
    }

    static void closeDialog() {
        KeyboardDialog dialog = KeyboardDialog.currentInstance;
        // If visible is set again, a show came after this close was posted, so the dialog stays.
        if (dialog == null || visible) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) dialog.gameApp.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(dialog.editText.getWindowToken(), 0);
        }
        dialog.dismiss();
    }
}

/*
 * Carries one Helpshift or keyboard action, chosen by kind, with its string payload. Kinds 0 to 2
 * act only once HelpshiftSdk is initialized. They log the call, then post a task to the SDK's
 * taskQueue, and any exception goes to the Sentry logcat adapter. Kind 3 writes the payload into
 * the open keyboard dialog. Every other kind passes it to VirtualKeyboardHandler. If the SDK is
 * not initialized, kinds 0 to 2 return without any effect or log.
 */
package unnamed;

import android.text.Editable;

import com.sellerex.titan.KeyboardDialog;
import com.sellerex.titan.VirtualKeyboardHandler;

public final class HelpshiftTask implements Runnable {
    public final int kind;
    public final String payload;

    public HelpshiftTask(String payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String payload = this.payload;
        switch (kind) {
            case 0:
                try {
                    if (HelpshiftSdk.isInitialized()) {
                        // Only whether the token is empty is logged, not the token itself.
                        ErrorLogger.log("Helpshift", "Registering push token, token is empty?- " + StringUtils.isEmpty(payload), null);
                        HelpshiftSdk helpshiftSdk = HelpshiftSdk.instance;
                        helpshiftSdk.taskQueue.post(new PushTokenTask(13, helpshiftSdk, payload));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    io.sentry.android.core.SentryLogcatAdapter.e("HelpshiftTitan", "HelpshiftTitan.setPushNotificationToken", e);
                    return;
                }
            case 1:
                try {
                    if (HelpshiftSdk.isInitialized()) {
                        ErrorLogger.log("Helpshift", "leaveBreadCrumb() is called with action " + payload, null);
                        // An empty action is dropped after it has been logged.
                        if (!StringUtils.isEmpty(payload)) {
                            HelpshiftSdk helpshiftSdk = HelpshiftSdk.instance;
                            helpshiftSdk.taskQueue.post(new BreadcrumbTask(helpshiftSdk, payload, 0));
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    io.sentry.android.core.SentryLogcatAdapter.e("HelpshiftTitan", "HelpshiftTitan.leaveBreadcrumb", e);
                    return;
                }
            case 2:
                try {
                    if (HelpshiftSdk.isInitialized()) {
                        ErrorLogger.log("Helpshift", "setLanguage() is called for language - " + payload, null);
                        HelpshiftSdk helpshiftSdk = HelpshiftSdk.instance;
                        // Posts the same task class as the breadcrumb case, but with selector 1
                        // instead of 0.
                        helpshiftSdk.taskQueue.post(new BreadcrumbTask(helpshiftSdk, payload, 1));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    io.sentry.android.core.SentryLogcatAdapter.e("HelpshiftTitan", "HelpshiftTitan.setSDKLanguage", e);
                    return;
                }
            case 3:
                KeyboardDialog keyboardDialog = KeyboardDialog.currentInstance;
                EditableInput editableInput;
                // With no dialog open, or a dialog without an edit field, the text goes into the
                // static KeyboardDialog.initialText instead.
                if (keyboardDialog == null || (editableInput = keyboardDialog.editText) == null) {
                    KeyboardDialog.initialText = payload;
                    return;
                }
                // ignoreChanges is true only while the whole text is replaced, which marks this
                // write as programmatic for code that reads the flag.
                editableInput.ignoreChanges = true;
                Editable editableText = editableInput.getEditableText();
                // Replacing from 0 to the current length swaps out all the existing text at once.
                editableText.replace(0, editableText.length(), payload);
                editableInput.ignoreChanges = false;
                return;
            default:
                // The default covers every kind other than 0 to 3, negatives included.
                VirtualKeyboardHandler.inputTextChanged(payload);
                return;
        }
    }
}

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
        String str = this.payload;
        switch (kind) {
            case 0:
                try {
                    if (HelpshiftSdk.isInitialized()) {
                        ErrorLogger.log("Helpshift", "Registering push token, token is empty?- " + StringUtils.isEmpty(str), null);
                        HelpshiftSdk helpshiftSdk = HelpshiftSdk.instance;
                        helpshiftSdk.taskQueue.post(new PushTokenTask(13, helpshiftSdk, str));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    io.sentry.android.core.n0.e("HelpshiftTitan", "HelpshiftTitan.setPushNotificationToken", e);
                    return;
                }
            case 1:
                try {
                    if (HelpshiftSdk.isInitialized()) {
                        ErrorLogger.log("Helpshift", "leaveBreadCrumb() is called with action " + str, null);
                        if (!StringUtils.isEmpty(str)) {
                            HelpshiftSdk helpshiftSdk2 = HelpshiftSdk.instance;
                            helpshiftSdk2.taskQueue.post(new BreadcrumbTask(helpshiftSdk2, str, 0));
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    io.sentry.android.core.n0.e("HelpshiftTitan", "HelpshiftTitan.leaveBreadcrumb", e2);
                    return;
                }
            case 2:
                try {
                    if (HelpshiftSdk.isInitialized()) {
                        ErrorLogger.log("Helpshift", "setLanguage() is called for language - " + str, null);
                        HelpshiftSdk helpshiftSdk3 = HelpshiftSdk.instance;
                        helpshiftSdk3.taskQueue.post(new BreadcrumbTask(helpshiftSdk3, str, 1));
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    io.sentry.android.core.n0.e("HelpshiftTitan", "HelpshiftTitan.setSDKLanguage", e3);
                    return;
                }
            case 3:
                KeyboardDialog keyboardDialog = KeyboardDialog.currentInstance;
                EditableInput editableInput;
                if (keyboardDialog == null || (editableInput = keyboardDialog.editText) == null) {
                    KeyboardDialog.initialText = str;
                    return;
                }
                editableInput.ignoreChanges = true;
                Editable editableText = editableInput.getEditableText();
                editableText.replace(0, editableText.length(), str);
                editableInput.ignoreChanges = false;
                return;
            default:
                VirtualKeyboardHandler.inputTextChanged(str);
                return;
        }
    }
}

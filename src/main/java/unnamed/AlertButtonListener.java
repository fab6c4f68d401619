/*
 * Turns a dialog click into a button id counted from firstButtonId and hands it, with the
 * manager's current dialog id, to handleDismiss.
 */
package unnamed;

import android.content.DialogInterface;

import com.sellerex.titan.NativeDialogManager;

/**
 * The native dialog's buttons. The neutral button reports firstButtonId, the positive one the next
 * id and the negative one the id after that; a dismissal without a button reports 0.
 */
public final class AlertButtonListener implements DialogInterface.OnClickListener {
    public final NativeDialogManager dialogManager;
    public final int firstButtonId;

    public AlertButtonListener(NativeDialogManager dialogManager, int firstButtonId) {
        this.dialogManager = dialogManager;
        this.firstButtonId = firstButtonId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other value of which, such as BUTTON_NEUTRAL or a list index, keeps firstButtonId.
        // With a firstButtonId of 10, neutral gives 10, positive 11 and negative 12.
        int buttonId = firstButtonId;
        if (which == DialogInterface.BUTTON_POSITIVE) {
            buttonId = firstButtonId + 1;
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            buttonId = firstButtonId + 2;
        }
        // dialogId is read at click time, so it is whatever the manager holds at that moment.
        dialogManager.handleDismiss(dialogManager.dialogId, buttonId);
    }
}

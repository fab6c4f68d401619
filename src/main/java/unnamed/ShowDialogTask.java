/*
 * The constructor builds the dialog and its arguments and claims the current slot, and run later
 * checks that claim before showing the dialog.
 */
package unnamed;

import android.os.Bundle;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.NativeDialogManager;

import tiae.CacheRegistry;

/**
 * Shows one native dialog on the UI thread. The dialog becomes the current one as soon as the task
 * is made, on the caller's thread, so a request that follows at once waits in the queue.
 */
public final class ShowDialogTask implements Runnable {
    public final NativeDialogManager dialog;
    public final GameApp app;

    public ShowDialogTask(String title, String buttons, String buttonPs, String buttonPos, String text, int id, GameApp app) {
        Bundle args = new Bundle();
        // Each value goes under a key looked up from CacheRegistry by page number, so the dialog
        // must read its arguments back through the same lookups.
        args.putString(CacheRegistry.getPage(440), title);
        args.putString(CacheRegistry.getPage(441), buttons);
        args.putString(CacheRegistry.getPage(442), buttonPs);
        args.putString(CacheRegistry.getPage(443), buttonPos);
        args.putString(CacheRegistry.getPage(444), text);
        args.putInt(CacheRegistry.getPage(445), id);
        dialog = new NativeDialogManager();
        dialog.setArguments(args);
        this.app = app;
        // A second task made before this one runs replaces currentDialog, so this task's run then
        // finds a different dialog and shows nothing.
        NativeDialogManager.currentDialog = dialog;
    }

    @Override
    public void run() {
        // A dialog dismissed before it could be shown (dismiss all) is not shown.
        if (NativeDialogManager.currentDialog == dialog) {
            dialog.show(app.getFragmentManager(), NativeDialogManager.VISIBLE_NATIVE_DIALOG_TAG);
        }
    }
}

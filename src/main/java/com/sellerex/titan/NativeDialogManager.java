/*
 * Shows alert dialogs one at a time. ShowDialog gives each request a rising id and either posts it
 * for display or queues it while another dialog is current. handleDismiss runs once per dialog
 * because the dismissed flag guards it. It clears currentDialog, shows the oldest queued request,
 * records the dismissed dialog id and button id in static fields, and notifies GameApp. The
 * remaining static methods build share intents and show them through a system chooser.
 */
package com.sellerex.titan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

import tiae.CacheRegistry;
import tiae.IntegrityCheck;

import unnamed.AlertButtonListener;
import unnamed.PendingDialog;
import unnamed.ShowDialogTask;

public class NativeDialogManager extends DialogFragment {
    public static final String VISIBLE_NATIVE_DIALOG_TAG;
    /**
     * A Vector, whose methods are synchronized, because requests can be added from the caller's
     * thread while handleDismiss removes them on the UI thread.
     */
    public static final Vector pendingDialogs;
    public static boolean doDialogDismiss;
    public static int dismissedDialogID;
    public static int dismissedButtonID;
    public static int dialogIdCounter;
    public static NativeDialogManager currentDialog;
    /**
     * Stays -1 until onCreateDialog reads the id from the fragment arguments.
     */
    public int dialogId = -1;
    public boolean dismissed;

    static {
        IntegrityCheck.register(NativeDialogManager.class, 12);

        VISIBLE_NATIVE_DIALOG_TAG = CacheRegistry.getPage(349);
        pendingDialogs = new Vector();
    }

    public static int ShowDialog(String title, String buttons, String buttonPs, String buttonPos, String text) {
        // The counter is incremented before use, so the first id is 1. The id is returned at once,
        // whether the dialog is shown or queued, so the caller can match it to the later dismissal
        // report.
        int id = ++dialogIdCounter;

        if (currentDialog == null) {
            GameApp gameApp = GameApp.getInstance();

            gameApp.runOnUiThread(new ShowDialogTask(title, buttons, buttonPs, buttonPos, text, id, gameApp));

            return id;
        } else {
            PendingDialog pending = new PendingDialog();
            pending.title = title;
            pending.buttons = buttons;
            pending.buttonPs = buttonPs;
            pending.buttonPos = buttonPos;
            pending.text = text;
            pending.id = id;
            pendingDialogs.add(pending);

            return id;
        }
    }

    public static void ShowPostDialog(String text, String chooserTitle) {
        Context app = GameApp.getInstance();

        try {
            Intent sharingIntent = new Intent(CacheRegistry.getPage(428));
            sharingIntent.setType(CacheRegistry.getPage(429));
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            sharingIntent.putExtra(CacheRegistry.getPage(430), text);

            app.startActivity(Intent.createChooser(sharingIntent, chooserTitle));
        } catch (ActivityNotFoundException notFound) {
            GameApp.debuggerException(notFound);
        }
    }

    public static void ShowPostURLDialog(String text, String chooserTitle, String url) {
        Context app = GameApp.getInstance();

        try {
            Intent sharingIntent = new Intent(CacheRegistry.getPage(431));
            sharingIntent.setType(CacheRegistry.getPage(432));
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            sharingIntent.putExtra(CacheRegistry.getPage(433), text);
            sharingIntent.putExtra(CacheRegistry.getPage(434), url);

            app.startActivity(Intent.createChooser(sharingIntent, chooserTitle));
        } catch (ActivityNotFoundException notFound) {
            GameApp.debuggerException(notFound);
        }
    }

    public static void ShowShareFilesDialog(String text, String[] strings) {
        Context gameApp = GameApp.getInstance();
        // Each path becomes a content URI from FileProvider, whose authority is the package name
        // plus a fixed suffix. The read grant lets the receiving app open the files. Unlike the
        // other share methods, this one catches nothing, so a failure from FileProvider or
        // startActivity reaches the caller.
        ArrayList<Uri> uris = new ArrayList<Uri>(strings.length);

        for (String string : strings) {
            File file = new File(string);
            Uri mediaUri = FileProvider.getUriForFile(gameApp, gameApp.getPackageName() + CacheRegistry.getPage(435), file);
            uris.add(mediaUri);
        }

        Intent sharingIntent = new Intent(CacheRegistry.getPage(436));
        sharingIntent.setType(CacheRegistry.getPage(437));
        sharingIntent.putParcelableArrayListExtra(CacheRegistry.getPage(438), uris);
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        gameApp.startActivity(Intent.createChooser(sharingIntent, text));
    }

    public static boolean isDialogVisible() {
        return currentDialog != null;
    }

    /**
     * The queue is cleared first, and dismissed is set before dismiss, so the handleDismiss call
     * that follows from onDismiss does nothing: no queued dialog is shown and GameApp is not
     * notified.
     */
    public static void nativeDialogDismissAll() {
        pendingDialogs.clear();
        NativeDialogManager dialog = currentDialog;
        currentDialog = null;

        if (dialog != null) {
            dialog.dismissed = true;

            try {
                dialog.dismiss();
            } catch (Exception e) {
                GameApp.debuggerException(e);
            }
        }

        doDialogDismiss = false;
        GameApp.getInstance().getView();
    }

    /**
     * Reports button 0. If a button listener or nativeDialogDismissAll has already handled this
     * dialog, handleDismiss does nothing.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        GameApp.getInstance().setSystemUiVisibility();
        handleDismiss(dialogId, 0);
    }

    /**
     * Marks this dialog as handled so its dismissal sends no report, but does not clear
     * currentDialog.
     */
    public void startupDismiss() {
        dismissed = true;

        try {
            dismiss();
        } catch (Exception e) {
            GameApp.debuggerException(e);
        }

        doDialogDismiss = false;
    }

    /**
     * The queue is first-in first-out, taken by removing index 0. When the queue is empty, the
     * method tries to reconnect Wi-Fi and ignores any exception. In both cases the ids are then
     * stored and GameApp is notified.
     */
    public final void handleDismiss(int dialogId, int buttonId) {
        if (!dismissed) {
            dismissed = true;
            currentDialog = null;

            Context gameApp = GameApp.getInstance();
            if (!pendingDialogs.isEmpty()) {
                PendingDialog pending = (PendingDialog) pendingDialogs.remove(0);
                GameApp.getInstance().runOnUiThread(new ShowDialogTask(pending.title, pending.buttons, pending.buttonPs, pending.buttonPos, pending.text, pending.id, GameApp.getInstance()));
            } else {
                WifiManager wfm = (WifiManager) gameApp.getSystemService(CacheRegistry.getPage(439));

                try {
                    if (wfm != null) {
                        wfm.reconnect();
                    }
                } catch (Exception ignored) {
                }
            }

            doDialogDismiss = true;
            dismissedDialogID = dialogId;
            dismissedButtonID = buttonId;
            GameApp.dialogDismissed(dialogId, buttonId);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns null when there is no GameApp instance.
        Context context = GameApp.getInstance();

        if (context == null) {
            return null;
        } else {
            DialogInterface.OnClickListener buttonListener = new AlertButtonListener(this, 1);

            String title = getArguments().getString(CacheRegistry.getPage(440));
            String neutralTitle = getArguments().getString(CacheRegistry.getPage(441));
            String positiveTitle = getArguments().getString(CacheRegistry.getPage(442));
            String negativeTitle = getArguments().getString(CacheRegistry.getPage(443));
            String text = getArguments().getString(CacheRegistry.getPage(444));
            dialogId = getArguments().getInt(CacheRegistry.getPage(445));

            AlertDialog.Builder alertDialog = (new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK));
            alertDialog.setTitle(title).setMessage(text);
            // The neutral button is always added, while the positive and negative buttons appear
            // only for non-empty titles; a single listener handles all of them.
            alertDialog.setNeutralButton(neutralTitle, buttonListener);

            if (!positiveTitle.isEmpty()) {
                alertDialog.setPositiveButton(positiveTitle, buttonListener);
            }

            if (!negativeTitle.isEmpty()) {
                alertDialog.setNegativeButton(negativeTitle, buttonListener);
            }

            return alertDialog.create();
        }
    }
}

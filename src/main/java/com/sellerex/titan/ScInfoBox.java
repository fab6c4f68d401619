/*
 * Holds the text, title, details id and click listener of an info box, and hands showing and
 * dismissing to runnables posted on the app's UI thread. make fills the fields and leaves view
 * null; one generated view id is kept in a static field and shared by every box.
 */
package com.sellerex.titan;

import android.view.View;
import android.widget.LinearLayout;

import tiae.IntegrityCheck;

import unnamed.UiRunnable;

public class ScInfoBox {
    public LinearLayout view;

    public String title;
    public int id;
    public String text;
    public static int viewId = -1;
    public View.OnClickListener clickListener;

    static {
        IntegrityCheck.register(ScInfoBox.class, 22);
    }

    public static ScInfoBox make(String text, int detailsId, String title, View.OnClickListener listener){

        final ScInfoBox returnBox = new ScInfoBox();

        // The -1 sentinel means no id has been generated yet, so only the first make calls
        // generateViewId and later boxes reuse that id.
        if (viewId == -1) {
            viewId = View.generateViewId();
        }

        returnBox.view = null;
        returnBox.title = title;
        returnBox.text = text;
        returnBox.id = detailsId;
        returnBox.clickListener = listener;

        return returnBox;
    }

    public void show() {
        final GameApp context = GameApp.getInstance();

        context.runOnUiThread(new InfoBoxShowRunnable(this, context));
    }

    public void dismiss() {
        final GameApp context = GameApp.getInstance();

        context.runOnUiThread(new UiRunnable(this, 0));
    }

}

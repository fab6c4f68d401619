/*
 * Inflates the info-box layout once and keeps the view on the box. On every run it refreshes the
 * text, the button title and the click listener. The view is added to the activity only while it
 * has no parent, so a later run only updates it.
 */
package com.sellerex.titan;

import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows an info box over the game: the sc_info_box banner at the top of the activity, with the
 * box's text, its title on the button (the layout's word when there is none) and the box's click
 * listener on the button. Showing a box again only refreshes it.
 */
public final class InfoBoxShowRunnable implements Runnable {
    public final ScInfoBox box;
    public final GameApp app;

    public InfoBoxShowRunnable(ScInfoBox box, GameApp app) {
        this.box = box;
        this.app = app;
    }

    @Override
    public void run() {
        LinearLayout view = box.view;
        if (view == null) {
            // Null root: the view gets its layout parameters when addContentView attaches it.
            view = (LinearLayout) app.getLayoutInflater().inflate(R.layout.sc_info_box, null);
            box.view = view;
        }
        ((TextView) view.findViewById(R.id.infoBoxText)).setText(box.text);
        Button button = view.findViewById(R.id.infoBoxButton);
        // A null or empty title keeps the button's current text.
        if (box.title != null && !box.title.isEmpty()) {
            button.setText(box.title);
        }
        button.setOnClickListener(box.clickListener);
        // Adding a view that already has a parent throws, so the view is added only while it is
        // detached.
        if (view.getParent() == null) {
            app.addContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }
}

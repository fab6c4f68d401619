package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import unnamed.MenuListener;
import unnamed.ToolbarMenuBridge;

/**
 * Stand-in for androidx appcompat's menu view: a row of items whose presenter is h0; o0 handles
 * its item clicks and j0 is its menu's callback.
 */
public class ActionMenuView extends LinearLayout {
    public b h0;
    public ToolbarMenuBridge o0;
    public MenuListener j0;

    public ActionMenuView(Context context) {
        super(context);
    }
}

package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for androidx appcompat's menu view: a row of items whose presenter is h0. */
public class ActionMenuView extends LinearLayout {
    public b h0;

    public ActionMenuView(Context context) {
        super(context);
    }
}

package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.core.view.MenuHostHelper;

import unnamed.MenuChangeListener;

/**
 * Stand-in for androidx appcompat's Toolbar: a ViewGroup with the menu state its menu callback
 * reads: a is its menu view (a child from the start), u0 holds its menu providers and C0 is told
 * when the menu changes.
 */
public class Toolbar extends FrameLayout {
    public final ActionMenuView a;
    public final MenuHostHelper u0 = new MenuHostHelper();
    public MenuChangeListener C0;

    public Toolbar(Context context) {
        super(context);
        a = new ActionMenuView(context);
        addView(a);
    }

    public ActionMenuView getMenuView() {
        return a;
    }
}

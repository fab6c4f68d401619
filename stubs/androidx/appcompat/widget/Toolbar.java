package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.core.view.MenuHostHelper;

import unnamed.MenuChangeListener;
import unnamed.MenuClickBridge;
import unnamed.ToolbarMenuBridge;

/**
 * Stand-in for androidx appcompat's Toolbar: a ViewGroup with the menu state its menu callback
 * reads: a is its menu view (a child from the start), u0 holds its menu providers and C0 is told
 * when the menu changes. The menu view's clicks come to the toolbar; w0 gets those its providers
 * leave.
 */
public class Toolbar extends FrameLayout {
    public final ActionMenuView a;
    public final MenuHostHelper u0 = new MenuHostHelper();
    public MenuChangeListener C0;
    public MenuClickBridge w0;

    public Toolbar(Context context) {
        super(context);
        // Built and added at once, whereas androidx's Toolbar creates its menu view only when it
        // is first needed.
        a = new ActionMenuView(context);
        a.o0 = new ToolbarMenuBridge(this);
        addView(a);
    }

    public ActionMenuView getMenuView() {
        return a;
    }
}

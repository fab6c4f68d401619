package androidx.appcompat.widget;

import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuPopupHelper;

/**
 * Stand-in for androidx appcompat's menu presenter (shortened library name): m() tells whether its
 * overflow popup is showing and j() hides it; f0 is the popup of an action button's sub-menu.
 */
public class b {
    public PopupWindow overflowPopup;
    public MenuPopupHelper f0;

    public boolean m() {
        return overflowPopup != null && overflowPopup.isShowing();
    }

    public boolean j() {
        if (!m()) {
            return false;
        }
        overflowPopup.dismiss();
        return true;
    }
}

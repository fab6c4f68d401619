package androidx.appcompat.widget;

import android.widget.PopupWindow;

/**
 * Stand-in for androidx appcompat's menu presenter (shortened library name): m() tells whether its
 * overflow popup is showing.
 */
public class b {
    public PopupWindow overflowPopup;

    public boolean m() {
        return overflowPopup != null && overflowPopup.isShowing();
    }
}

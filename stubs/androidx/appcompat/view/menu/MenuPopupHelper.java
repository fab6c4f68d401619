// Stands in for the appcompat menu popup helper (members under the library's shortened names): i is
// its popup and b() tells whether it is showing.
package androidx.appcompat.view.menu;

import android.widget.PopupWindow;

public class MenuPopupHelper {
    public PopupWindow i;

    public boolean b() {
        return i != null && i.isShowing();
    }
}

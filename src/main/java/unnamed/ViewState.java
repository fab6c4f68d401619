/*
 * Plain mutable record of a view's content and anchor views, popup, animator, pending menu, saved
 * Bundle, bounds and status flags. It has no behavior, so code using it must keep the fields
 * consistent.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ViewState {
    public int bottom;
    public View contentView;
    public ViewOwner owner;
    public int right;
    public View anchorView;
    public PopupHandle popupWindow;
    public AnimatorHandle animator;
    public PanelMenu pendingAction;
    public Bundle savedState;
    public boolean visible;
    public boolean measured;
    public boolean pinned;
    public boolean dismissed;
    public int top;
    public int left;
    public boolean restored;
}

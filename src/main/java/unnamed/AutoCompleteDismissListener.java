/*
 * When an AutoCompleteTextView dropdown closes, this listener records on the shared presenter that
 * it was dismissed and at what wall-clock millisecond, then marks the popup as not showing.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

public final class AutoCompleteDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropDownPresenter popupPresenter;

    public AutoCompleteDismissListener(DropDownPresenter popupPresenter) {
        this.popupPresenter = popupPresenter;
    }

    @Override
    public final void onDismiss() {
        this.popupPresenter.dismissed = true;
        this.popupPresenter.dismissedAt = System.currentTimeMillis();
        this.popupPresenter.setPopupShowing(false);
    }
}

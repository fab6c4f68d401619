// Stands in for material's exposed-dropdown end-icon delegate: dismissal state and the popup's
// showing state, shown on its AutoCompleteTextView.
package unnamed;

import android.widget.AutoCompleteTextView;

public class DropDownPresenter {
    public boolean dismissed;
    public long dismissedAt;
    public final AutoCompleteTextView view;

    public DropDownPresenter(AutoCompleteTextView view) {
        this.view = view;
    }

    public void setPopupShowing(boolean showing) {
        view.setActivated(showing);
        if (showing) {
            view.showDropDown();
        } else {
            view.dismissDropDown();
        }
    }
}

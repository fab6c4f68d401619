// Stands in for the appcompat toolbar wrapper: the Toolbar it wraps and the window callback that
// gets the menu items no one else handles.
package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarWrapper {
    public final Toolbar toolbar;
    public Window.Callback windowCallback;

    public ToolbarWrapper(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}

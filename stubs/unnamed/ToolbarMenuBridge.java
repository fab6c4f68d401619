// Stands in for the appcompat toolbar's listener on its menu view: target is the toolbar whose
// items it handles.
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarMenuBridge {
    public final Toolbar target;

    public ToolbarMenuBridge(Toolbar target) {
        this.target = target;
    }
}

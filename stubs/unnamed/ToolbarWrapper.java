// Stands in for the appcompat toolbar wrapper: the Toolbar it wraps.
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarWrapper {
    public final Toolbar toolbar;

    public ToolbarWrapper(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}

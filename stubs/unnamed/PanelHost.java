// Stands in for the appcompat toolbar action bar: the toolbar it decorates and the window callback
// it reports its menu panel to.
package unnamed;

import android.view.Window;

public final class PanelHost {
    public final ToolbarWrapper host;
    public final Window.Callback callback;

    public PanelHost(ToolbarWrapper host, Window.Callback callback) {
        this.host = host;
        this.callback = callback;
    }
}

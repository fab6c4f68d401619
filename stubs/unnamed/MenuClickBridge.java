// Stands in for the appcompat toolbar action bar's item-click listener: host is the toolbar
// wrapper whose window callback handles the item.
package unnamed;

public final class MenuClickBridge {
    public final ToolbarWrapper host;

    public MenuClickBridge(ToolbarWrapper host) {
        this.host = host;
    }
}

// Stands in for appcompat's menu builder callback: told when a menu item is picked and when the
// menu's mode changes.
package unnamed;

import android.view.MenuItem;

public interface MenuListener {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuModeChange(MenuBuilder menu);
}

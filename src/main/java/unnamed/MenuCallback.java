/*
 * Both methods receive the menu concerned, so one callback can serve several menus.
 */
package unnamed;

import android.view.MenuItem;

/** Callbacks of a menu model: an item click, and a change of the menu. */
public interface MenuCallback {
    boolean onMenuItemClick(MenuModel menu, MenuItem item);

    void onMenuChanged(MenuModel menu);
}

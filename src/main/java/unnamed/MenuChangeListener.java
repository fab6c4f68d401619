/*
 * Holds just the menu-changed callback of MenuCallback, without the click one.
 */
package unnamed;

public interface MenuChangeListener {
    void onMenuChanged(MenuModel menu);
}

// Stands in for the appcompat menu presenter's callback: told when a menu closes or a sub-menu
// opens.
package unnamed;

public interface MenuPresenterCallback {
    void closePanel(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onMenuOpened(MenuBuilder menu);
}

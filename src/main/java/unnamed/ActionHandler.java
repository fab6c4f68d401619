/*
 * Keeps the host fixed at construction and does no work itself; callers reach onMenuClosed through
 * host.
 */
package unnamed;

/** A menu provider of a toolbar: host is told when the toolbar's menu closes. */
public final class ActionHandler {
    public final Host host;

    public ActionHandler(Host host) {
        this.host = host;
    }

    public interface Host {
        void onMenuClosed(MenuModel menu);
    }
}

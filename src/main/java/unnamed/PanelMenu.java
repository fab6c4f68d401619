package unnamed;

/**
 * A panel menu action waiting in a ViewState.
 */
public interface PanelMenu {
}

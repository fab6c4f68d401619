package unnamed;

/**
 * The popup window a ViewState shows.
 */
public interface PopupHandle {
}

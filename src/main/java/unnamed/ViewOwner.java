package unnamed;

/**
 * The owner of the view a ViewState describes.
 */
public interface ViewOwner {
}

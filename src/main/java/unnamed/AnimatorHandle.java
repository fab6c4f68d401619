package unnamed;

/**
 * The animator running on a ViewState's view.
 */
public interface AnimatorHandle {
}

package unnamed;

/**
 * The size of one corner of a CornerRadii.
 */
public interface CornerSize {
}

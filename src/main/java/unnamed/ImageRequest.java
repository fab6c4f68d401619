package unnamed;

/**
 * An image source, as ImageSourceHolder keeps it.
 */
public class ImageRequest {
}

/*
 * Holds at most one byte array, which is set only at construction.
 */
package unnamed;

/**
 * An image source, as ImageSourceHolder keeps it; fromBytes makes one over a copy of raw bytes.
 */
public class ImageRequest {
    private final byte[] bytes;

    public ImageRequest() {
        this(null);
    }

    private ImageRequest(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ImageRequest fromBytes(byte[] bytes) {
        // clone keeps later writes to the caller's array out of the request; a null array throws
        // here.
        return new ImageRequest(bytes.clone());
    }
}

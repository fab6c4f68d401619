/*
 * Immutable holder for one ImageRequest, set once in the constructor.
 */
package unnamed;

public final class ImageSourceHolder {
    public final ImageRequest source;

    public ImageSourceHolder(ImageRequest source) {
        this.source = source;
    }
}

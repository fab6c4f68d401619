// Stands in for CameraX's ImageProxy: an image that is given back by closing it.
package unnamed;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();
}

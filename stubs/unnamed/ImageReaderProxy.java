// Stands in for CameraX's ImageReaderProxy: an image reader behind an interface.
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface ImageReaderProxy {
    int getWidth();

    int getHeight();

    int getMaxImages();

    int getImageFormat();

    Surface getSurface();

    ImageProxy acquireNextImage();

    ImageProxy acquireLatestImage();

    void clearOnImageAvailableListener();

    void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor);

    void close();
}

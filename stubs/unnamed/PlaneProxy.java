// Stands in for the camera library's image plane: its pixel buffer and strides.
package unnamed;

import java.nio.ByteBuffer;

public interface PlaneProxy {
    ByteBuffer getBuffer();

    int getPixelStride();

    int getRowStride();
}

package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stands in for the event transport's message encoder: writes a message to a stream.
 */
public interface MessageWriter {
    void write(OutputStream out, Object message) throws IOException;
}

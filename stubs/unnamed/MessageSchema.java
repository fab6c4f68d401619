// Stands in for the protobuf runtime's message schema: writes a message's fields to a writer.
package unnamed;

import java.io.IOException;

public interface MessageSchema {
    void writeTo(Object message, Object writer) throws IOException;
}

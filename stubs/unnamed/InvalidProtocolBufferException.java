package unnamed;

import java.io.IOException;

/**
 * Stands in for the protobuf runtime's parse failure.
 */
public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}

// Stands in for the consent SDK's error: thrown, and handed to failure callbacks as a LogRecord.
package unnamed;

public class SdkError extends RuntimeException implements LogRecord {
    public SdkError(String message) {
        super(message);
    }

    public SdkError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}

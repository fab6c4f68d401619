// Stands in for the consent SDK's exception of a failed operation.
package unnamed;

public class SdkException extends RuntimeException {
    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }
}

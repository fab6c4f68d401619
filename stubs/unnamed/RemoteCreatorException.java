// Stands in for Play Services' remote-creator failure: a remote object could not be made.
package unnamed;

public class RemoteCreatorException extends Exception {
    public RemoteCreatorException(String message) {
        super(message);
    }

    public RemoteCreatorException(String message, Throwable cause) {
        super(message, cause);
    }
}

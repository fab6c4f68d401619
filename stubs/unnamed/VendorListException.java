package unnamed;

// Stands in for the consent SDK's error for a vendor list that could not be loaded.
public class VendorListException extends RuntimeException {
    public VendorListException(String message, Throwable cause) {
        super(message, cause);
    }
}

package unnamed;

/**
 * Stand-in for the billing library's result (an AAR, under the name the code gives it): the
 * library's response code and a debug message.
 */
public final class BillingResponse {
    public final int responseCode;
    public final String debugMessage;

    BillingResponse(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public static BillingResponseBuilder newBuilder() {
        return new BillingResponseBuilder();
    }
}

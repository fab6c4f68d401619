/*
 * Six of the billing library's response codes, and fixed results that each pair one of them with a
 * message.
 */
package unnamed;

/**
 * Stand-in for the billing library's fixed results (under the name the code gives it), with the
 * library's response codes.
 */
public final class BillingResponses {
    public static final int SERVICE_TIMEOUT = -3;
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int DEVELOPER_ERROR = 5;
    public static final int ERROR = 6;

    public static final BillingResponse okResult = new BillingResponse(OK, "");
    public static final BillingResponse notReadyResult = new BillingResponse(SERVICE_DISCONNECTED, "Service connection is disconnected.");
    public static final BillingResponse missingProductTypeResult = new BillingResponse(DEVELOPER_ERROR, "Product type must be set.");
    public static final BillingResponse serviceTimeoutResult = new BillingResponse(SERVICE_TIMEOUT, "Timeout communicating with service.");
    public static final BillingResponse errorResult = new BillingResponse(ERROR, "An internal error occurred.");

    private BillingResponses() {
    }
}

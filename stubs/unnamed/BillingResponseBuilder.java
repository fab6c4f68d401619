package unnamed;

/**
 * Stand-in for the billing library's result builder (under the name the code gives it).
 */
public final class BillingResponseBuilder {
    public int responseCode;
    public String debugMessage = "";

    public BillingResponse build() {
        return new BillingResponse(responseCode, debugMessage);
    }
}

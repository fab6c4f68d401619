package unnamed;

import android.content.Context;

/**
 * Stand-in for the billing library's client builder (under the name the code gives it).
 */
public final class BillingClientBuilder {
    private final Context context;
    public BridgeAdapter listener;
    public DefaultCallback callback;

    public BillingClientBuilder(Context context) {
        this.context = context;
    }

    /**
     * Checks nothing, unlike the billing library's build(), which throws when no purchases
     * listener is set.
     */
    public BillingConnection build() {
        return new BillingConnection(context, listener, callback);
    }
}

package unnamed;

import com.google.android.gms.internal.play_billing.zzco;

/**
 * Stand-in for the billing library's query timeout (under the name the code gives it): the
 * callback gets the timeout result and no purchases.
 */
public final class ClientTimeoutCall implements Runnable {
    private final int kind;
    private final BillingConnection client;
    private final PurchasesCallback callback;

    public ClientTimeoutCall(int kind, BillingConnection client, PurchasesCallback callback) {
        this.kind = kind;
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void run() {
        BillingResponse timeout = BillingResponses.serviceTimeoutResult;
        client.logResult(24, 9, timeout);
        callback.onResult(timeout, zzco.zzl());
    }
}

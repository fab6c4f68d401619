package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for the billing library's purchases query call (under the name the code gives it):
 * asks the store and hands its answer to the callback on the main thread.
 */
public final class ClientCall implements Callable<Object> {
    private final int kind;
    private final BillingConnection client;
    private final PurchasesCallback callback;

    public ClientCall(int kind, BillingConnection client, PurchasesCallback callback) {
        this.kind = kind;
        this.client = client;
        this.callback = callback;
    }

    @Override
    public Object call() {
        final List<Object> purchases = client.queryOwnedPurchases();
        client.getMainHandler().post(() -> callback.onResult(BillingResponses.okResult, purchases));
        return null;
    }
}

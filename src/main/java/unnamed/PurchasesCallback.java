/*
 * Forwards the result and the purchase list unchanged, and in that order, to onPurchasesUpdated;
 * it does no checking of its own, so a null list reaches the listener as null.
 */
package unnamed;

import java.util.List;

/**
 * Hands a purchases query's answer to the purchase manager's billing listener; kind 13 is the
 * only kind.
 */
public final class PurchasesCallback {
    private final BridgeAdapter listener;
    private final int kind;

    public PurchasesCallback(BridgeAdapter listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public void onResult(BillingResponse result, List<?> purchases) {
        listener.onPurchasesUpdated(result, purchases);
    }
}

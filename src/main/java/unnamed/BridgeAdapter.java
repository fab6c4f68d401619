/*
 * Which members apply depends on kind, and owner must have the type that role casts it to.
 * onPurchasesUpdated needs a PurchaseManagerGoogle and submitTask an Executor; anything else
 * throws ClassCastException.
 */
package unnamed;

import com.sellerex.titan.PurchaseManagerGoogle;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Listeners held under one name, the role chosen by a kind: kind 8 is the purchase manager's
 * billing listener, which reports each billing result and keeps the purchases the store gave;
 * kind 12 holds a key's secret bytes (the owner);
 * kind 13 holds the TCF string's section map in target.
 */
public final class BridgeAdapter {
    private final Object owner;
    private final int kind;
    public List<?> purchases;
    public Object target;

    public BridgeAdapter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * flag is not read; the listener is built with a null owner and the given kind.
     */
    public BridgeAdapter(int kind, boolean flag) {
        this(null, kind);
    }

    public void onPurchasesUpdated(BillingResponse result, List<?> purchases) {
        PurchaseManagerGoogle purchaseManager = (PurchaseManagerGoogle) owner;
        // The result is reported before purchases is touched, and only an OK response replaces the
        // list, so after a failure the last good list stays.
        PurchaseManagerGoogle.reportBillingResult(purchaseManager, result);
        if (result.responseCode == BillingResponses.OK) {
            this.purchases = purchases;
        }
    }

    /** The support SDK's executor role (owner an Executor): runs the task there. */
    public void submitTask(Runnable task) {
        ((Executor) owner).execute(task);
    }
}

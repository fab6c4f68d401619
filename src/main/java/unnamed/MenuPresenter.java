/*
 * Two store-connection callbacks that write into fields of the purchase manager it was built with:
 * setup marks billing ready and queries purchases, disconnection marks it not ready.
 */
package unnamed;

import com.sellerex.titan.PurchaseManagerGoogle;

/**
 * Hears how the connection to the store went: the result is stored and reported, and purchases
 * are queried once the store is ready.
 */
public final class MenuPresenter {
    private final PurchaseManagerGoogle purchaseManager;

    public MenuPresenter(PurchaseManagerGoogle purchaseManager) {
        this.purchaseManager = purchaseManager;
    }

    public void onBillingSetupFinished(BillingResponse result) {
        purchaseManager.lastBillingResult = result;
        // Set before the report and the query, which thus run with the new result already stored.
        purchaseManager.billingReady = true;
        PurchaseManagerGoogle.reportBillingResult(purchaseManager, result);
        purchaseManager.queryPurchases(false);
    }

    public void onBillingServiceDisconnected() {
        purchaseManager.billingReady = false;
        BillingResponseBuilder builder = BillingResponse.newBuilder();
        // The stored result gets code 3 and a message naming this callback; nothing is reported
        // from here.
        builder.responseCode = 3;
        builder.debugMessage = "onBillingServiceDisconnected";
        purchaseManager.lastBillingResult = builder.build();
    }
}

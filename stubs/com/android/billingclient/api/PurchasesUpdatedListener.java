package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's PurchasesUpdatedListener; the stand-in store reports no purchases.
 */
public interface PurchasesUpdatedListener {
    /**
     * The library types purchases as a nullable List of Purchase.
     */
    void onPurchasesUpdated(BillingResult billingResult, List<?> purchases);
}

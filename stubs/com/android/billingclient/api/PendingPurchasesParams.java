package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's PendingPurchasesParams: which pending purchases the app accepts.
 */
public final class PendingPurchasesParams {
    public final boolean oneTimeProducts;

    private PendingPurchasesParams(boolean oneTimeProducts) {
        this.oneTimeProducts = oneTimeProducts;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean oneTimeProducts;

        public Builder enableOneTimeProducts() {
            oneTimeProducts = true;
            return this;
        }

        /**
         * Builds even when enableOneTimeProducts() was never called, unlike Play Billing, which
         * throws in that case.
         */
        public PendingPurchasesParams build() {
            return new PendingPurchasesParams(oneTimeProducts);
        }
    }
}

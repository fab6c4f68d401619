package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Play Billing's BillingClient and the store behind it. The store answers as for an
 * unpaid user: setup succeeds, and the billing config carries the country of the device's first
 * configured locale. Once the connection is ended, calls answer SERVICE_DISCONNECTED. Answers come
 * on the main thread, as the library gives them.
 */
public class BillingClient {
    private static final int OK = 0;
    private static final int SERVICE_DISCONNECTED = -1;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean connected;
    private volatile boolean ended;

    private BillingClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(BillingClientStateListener listener) {
        // onBillingServiceDisconnected is never called here, whereas the library calls it when the
        // service connection drops.
        mainHandler.post(() -> {
            connected = !ended;
            listener.onBillingSetupFinished(connected ? new BillingResult(OK, "")
                    : new BillingResult(SERVICE_DISCONNECTED, "Billing client was ended."));
        });
    }

    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) {
        mainHandler.post(() -> {
            if (!connected) {
                listener.onBillingConfigResponse(new BillingResult(SERVICE_DISCONNECTED, "Service not connected."), null);
                return;
            }
            String country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
            listener.onBillingConfigResponse(new BillingResult(OK, ""), new BillingConfig(country));
        });
    }

    public void endConnection() {
        ended = true;
        connected = false;
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            // The params are ignored and build() does not need this call, whereas the library's
            // build() rejects a client without pending one-time purchases enabled.
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context);
        }
    }
}

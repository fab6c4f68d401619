/*
 * Wraps a billing client for in-app purchases and runs purchase queries when the app is in a state
 * to do so. The constructor builds the client with a listener adapter, seeds a "disconnected" last
 * result, and then starts the connection. Lifecycle hooks keep the resumed flag current, and
 * onResume triggers a purchase query. queryPurchases runs only when billingReady is set and
 * lastBillingResult has code 0. Each failure path logs a code and hands a failure result to the
 * same callback, then returns.
 */
package com.sellerex.titan;

import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;

import io.sentry.android.core.n0;

import java.util.HashMap;
import java.util.Objects;

import tiae.ClassInitializer;
import tiae.StringTable;

import unnamed.BillingClientBuilder;
import unnamed.BillingConnection;
import unnamed.BillingResponse;
import unnamed.BillingResponseBuilder;
import unnamed.BillingResponses;
import unnamed.BridgeAdapter;
import unnamed.ClientCall;
import unnamed.ClientTimeoutCall;
import unnamed.DefaultCallback;
import unnamed.MenuPresenter;
import unnamed.PurchasesCallback;

public class PurchaseManagerGoogle extends PurchaseManager {
    public static final int PURCHASE_REQUEST_CODE = 10000004;
    public final BridgeAdapter billingListener;
    public final BillingConnection billingClient;
    public final HashMap productInfoMap;
    public final HashMap pendingRequests;
    public final HashMap requestsById;
    public String currentProductId;
    /**
     * Must be true before queryPurchases does anything.
     */
    public boolean billingReady;
    public boolean resumed;
    public String cachedPayload;
    /**
     * Only a responseCode of 0 lets queryPurchases reach the client.
     */
    public BillingResponse lastBillingResult;

    static {
        ClassInitializer.init(PurchaseManagerGoogle.class, 1);
    }

    /**
     * nextInt(1000) yields 0 to 999, so the check passes only on 0. When it passes, the warning
     * text joins two table strings with the response code and the debug message.
     */
    public static void reportBillingResult(final PurchaseManagerGoogle purchaseManagerGoogle, final BillingResponse billingResult) {
        // Only about one result in a thousand is reported
        if (SentryTitan.random.nextInt(1000) <= 0) {
            SentryTitan.captureWarning(new StringBuilder(StringTable.get(534)).append(billingResult.responseCode).append(StringTable.get(535)).append(billingResult.debugMessage).toString());
        }
    }

    /**
     * All maps and flags are assigned before startConnection, so the presenter it receives sees a
     * fully built manager.
     */
    public PurchaseManagerGoogle(final GameApp gameApp, final String s) {
        this.billingListener = new BridgeAdapter(this, 8);
        final BillingClientBuilder builder = new BillingClientBuilder(GameApp.getInstance());
        builder.listener = this.billingListener;
        builder.callback = new DefaultCallback(23);
        this.billingClient = builder.build();
        this.productInfoMap = new HashMap();
        this.pendingRequests = new HashMap();
        this.requestsById = new HashMap();
        this.currentProductId = "";
        this.billingReady = false;
        this.resumed = false;
        this.cachedPayload = "";
        // Code 3 stands as the initial result, so queries are skipped until another result
        // replaces it.
        BillingResponseBuilder resultBuilder = BillingResponse.newBuilder();
        resultBuilder.responseCode = 3;
        resultBuilder.debugMessage = "onBillingServiceDisconnected";
        this.lastBillingResult = resultBuilder.build();
        this.billingClient.startConnection(new MenuPresenter(this));
    }

    @Override
    public void doSignInAfterGoogleLogin() {
    }

    /**
     * HashMap.get returns null for an unknown id, and that null is returned as is.
     */
    public ProductInfo getProductDetailsImplementation(final String s) {
        final ProductInfo productInfo = (ProductInfo)this.productInfoMap.get((Object)s);
        Objects.toString(productInfo);
        return productInfo;
    }

    public boolean isBillingAvailable() {
        // Reads the client's own readiness, not the billingReady flag.
        return this.billingClient.isReady();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // With resumed false, calls to queryPurchases(true) do nothing until the next resume.
        this.resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        // Passing true makes the query depend on the resumed flag set just above.
        this.queryPurchases(true);
    }

    /**
     * With b true the query needs resumed; with b false it ignores it. For example, billingReady
     * true, resumed false and b true makes no query.
     */
    public final void queryPurchases(final boolean b) {
        if (this.billingReady && (this.resumed || !b)) {
            if (this.lastBillingResult.responseCode == 0) {
                final PurchasesCallback callback = new PurchasesCallback(this.billingListener, 13);
                final BillingConnection client = this.billingClient;
                // A client that is not ready reports notReadyResult to the callback instead of
                // querying.
                if (!client.isReady()) {
                    final BillingResponse notReady = BillingResponses.notReadyResult;
                    client.logResult(2, 9, notReady);
                    callback.onResult(notReady, zzco.zzl());
                    return;
                }
                // An empty table string ends the call with missingProductTypeResult.
                if (TextUtils.isEmpty(StringTable.get(536))) {
                    zze.zzl(StringTable.get(537), StringTable.get(538));
                    final BillingResponse missingType = BillingResponses.missingProductTypeResult;
                    client.logResult(50, 9, missingType);
                    callback.onResult(missingType, zzco.zzl());
                    return;
                }
                // A null result means the query could not be scheduled
                if (BillingConnection.submit(new ClientCall(0, client, callback), 30000L, new ClientTimeoutCall(23, client, callback), client.getMainHandler(), client.getExecutor()) == null) {
                    final BillingResponse failure = client.resultForFailedSubmit();
                    client.logResult(25, 9, failure);
                    callback.onResult(failure, zzco.zzl());
                    return;
                }
            } else {
                // A nonzero last result skips the query and only makes this call.
                n0.q(StringTable.get(539), StringTable.get(540));
            }
        }
    }
}

package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the billing library's client (under the name the code gives it) and the store
 * behind it. The store answers as for an unpaid user: the connection is set up with the library's
 * OK code and no purchases are owned. Only a test's own call to {@link #setStoreResponse} gives
 * another setup code, such as billing unavailable.
 */
public final class BillingConnection {
    private static int storeResponseCode = BillingResponses.OK;

    private final Context context;
    public final BridgeAdapter listener;
    public final DefaultCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile boolean ready;
    public BillingResponse lastLoggedResult;

    BillingConnection(Context context, BridgeAdapter listener, DefaultCallback callback) {
        this.context = context;
        this.listener = listener;
        this.callback = callback;
    }

    /**
     * For tests: the code the store answers the next connections with.
     */
    public static void setStoreResponse(int responseCode) {
        storeResponseCode = responseCode;
    }

    /**
     * Never contacts a store service: the code set for tests is simply posted to the main thread,
     * unlike the billing library, which first binds to the Play Store's billing service.
     */
    public void startConnection(final MenuPresenter stateListener) {
        final int code = storeResponseCode;
        mainHandler.post(() -> {
            ready = code == BillingResponses.OK;
            BillingResponseBuilder builder = BillingResponse.newBuilder();
            builder.responseCode = code;
            stateListener.onBillingSetupFinished(builder.build());
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The purchases the store holds for this user: none.
     */
    public List<Object> queryOwnedPurchases() {
        return Collections.emptyList();
    }

    public void logResult(int reason, int operation, BillingResponse result) {
        lastLoggedResult = result;
    }

    /**
     * Runs the call on the executor; if it hasn't finished in time it is cancelled and the timeout
     * runs on the handler. Null when the call can't be scheduled.
     */
    public static Future<?> submit(Callable<?> call, long timeoutMillis, Runnable onTimeout, Handler handler, ExecutorService executor) {
        final Future<?> future;
        try {
            future = executor.submit(call);
        } catch (Exception e) {
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public BillingResponse resultForFailedSubmit() {
        return ready ? BillingResponses.errorResult : BillingResponses.notReadyResult;
    }
}

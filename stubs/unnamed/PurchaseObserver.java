package unnamed;

import java.util.List;

/**
 * Stands in for the billing library's purchases-updated listener.
 */
public interface PurchaseObserver {
    void notifyObservers(BillingResponse result, List purchases);
}

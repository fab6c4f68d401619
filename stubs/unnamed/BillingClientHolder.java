// Stands in for the billing library's log transport: it keeps the records it is handed, in order,
// and sends nothing.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BillingClientHolder {
    public final List<BillingEvent> logged = new ArrayList<>();

    public synchronized void logBillingEvent(BillingEvent event) {
        logged.add(event);
    }
}

// Stands in for the billing library's log record: the event and the extra data sent with it.
package unnamed;

import com.google.android.gms.internal.play_billing.zzlk;

public final class BillingEvent {
    public final zzlk event;
    public final Object extra;

    public BillingEvent(zzlk event, Object extra) {
        this.event = event;
        this.extra = extra;
    }
}

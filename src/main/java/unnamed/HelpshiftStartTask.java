/*
 * One object serves both as the install task and as the SDK's events listener. Run installs the
 * SDK and registers this same object, so later events land in onEventOccurred, which only writes
 * HelpshiftTitan's static fields.
 */
package unnamed;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.HelpshiftTitan;

import java.util.HashMap;
import java.util.Map;

/**
 * Kind 1 installs the support SDK with the given key, domain and screen orientation, and listens to
 * its events: a support session opening or closing sets {@link HelpshiftTitan#visible}, a closed
 * session leaves a count refresh for the next resume, and each unread count the SDK reports is
 * kept as {@link HelpshiftTitan#notificationCount}.
 */
public final class HelpshiftStartTask implements Runnable, HelpshiftSdk.EventsListener {
    private final String key;
    private final int orientation;
    private final int kind;
    private final String domain;

    public HelpshiftStartTask(String key, int orientation, int kind, String domain) {
        this.key = key;
        this.orientation = orientation;
        this.kind = kind;
        this.domain = domain;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // The orientation goes into the install config under screenOrientation, boxed as
                // an Integer.
                HashMap<String, Object> config = new HashMap<>();
                config.put("screenOrientation", orientation);
                // Uses the application context rather than an activity.
                HelpshiftSdk.install(GameApp.getInstance().getApplicationContext(), key, domain, config);
                HelpshiftSdk.setEventsListener(this);
                return;
            default:
                // Any kind but 1 throws only when the task runs, not when it is built.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }

    @Override
    public void onEventOccurred(String event, Map<String, Object> data) {
        // This is a String switch, so a null event throws NullPointerException.
        switch (event) {
            case HelpshiftSdk.EVENT_SESSION_STARTED:
                HelpshiftTitan.visible = true;
                return;
            case HelpshiftSdk.EVENT_SESSION_ENDED:
                HelpshiftTitan.visible = false;
                HelpshiftTitan.refreshPending = true;
                return;
            case HelpshiftSdk.EVENT_UNREAD_COUNT:
                // The count must be an Integer; a value of any other type throws
                // ClassCastException.
                HelpshiftTitan.notificationCount = (Integer) data.get(HelpshiftSdk.DATA_COUNT);
                return;
            default:
                // Events other than these three are ignored.
                return;
        }
    }
}

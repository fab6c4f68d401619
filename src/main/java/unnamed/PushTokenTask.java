/*
 * Runs one of four unrelated jobs chosen by kind, and each job casts target and payload to the
 * types it expects. A kind other than 13, 14, 17 or 19 throws IllegalStateException when the task
 * runs, not when it is built.
 */
package unnamed;

import android.location.Location;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.LocationService;
import com.sellerex.titan.ScExternalWebView;

import java.util.Map;

/**
 * A task on a target with a payload, chosen by kind. Kind 13 hands a push token (payload) to the
 * support SDK (target) on its queue; kind 14 opens a single FAQ (target its id, payload the screen
 * options); kind 17 reports a location fix (payload) to the engine, the fix's time standing as the
 * fix's id. Kind 19 is an external web view's load timeout (target the web view, payload the URL):
 * unless the page has loaded by then, the engine is told that it failed.
 */
public class PushTokenTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;
    public final boolean flag;

    public PushTokenTask(Object target, Object payload, int kind, boolean flag) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
        this.flag = flag;
    }

    /**
     * Takes kind first and sets flag to false; note that its argument order differs from the
     * four-argument constructor's order of target, payload, kind, flag.
     */
    public PushTokenTask(int kind, Object target, Object payload) {
        this(target, payload, kind, false);
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
                ((HelpshiftSdk) target).registerPushToken((String) payload);
                return;
            case 14:
                // Passes GameApp's instance as the first argument; target must be the FAQ id
                // string and payload a Map, or the casts throw ClassCastException.
                HelpshiftSdk.show(GameApp.getInstance(), HelpshiftSdk.SCREEN_SINGLE_FAQ, (String) target, (Map) payload);
                return;
            case 17:
                Location location = (Location) payload;
                // The location's time, in milliseconds, goes first, followed by latitude and
                // longitude in degrees.
                LocationService.locationChanged(location.getTime(), location.getLatitude(), location.getLongitude());
                return;
            case 19:
                ConnectionHelper helper = ((ScExternalWebView) target).connectionHelper;
                // A web view that has no connection helper yet counts as not loaded, so the
                // failure is reported; the report is handed to runOnView rather than made on this
                // thread.
                if (helper == null || !helper.loaded) {
                    GameApp.getInstance().runOnView(new MultiTaskRunnable(7, this, payload));
                }
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}

/*
 * Runs one of two actions chosen by kind, casting target and payload at run time to the types that
 * kind needs.
 */
package unnamed;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.LocationService;

import java.util.Map;

/**
 * A task on a target with a payload, chosen by kind. Kind 15 opens an FAQ section (target its id,
 * payload the screen options); kind 17 starts the location updates again once the permission has
 * been granted (target the location service).
 */
public final class DispatchTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    public DispatchTask(Object target, Object payload, int kind, boolean flag) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    /**
     * A shorter constructor that takes kind first.
     */
    public DispatchTask(int kind, Object target, Object payload) {
        this(target, payload, kind, false);
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                // The target must be a String and the payload a Map, or the casts throw
                // ClassCastException; the app instance serves as the context.
                HelpshiftSdk.show(GameApp.getInstance(), HelpshiftSdk.SCREEN_FAQ_SECTION, (String) target, (Map) payload);
                return;
            case 17:
                ((LocationService) target).startUpdatingLocation();
                return;
            default:
                // A kind other than 15 or 17 fails only when the task runs, not when it is built.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}

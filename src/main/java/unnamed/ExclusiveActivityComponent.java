/*
 * Wraps one Activity as the exclusive owner that Flutter asks for; the activity is fixed at
 * construction and handed back unchanged.
 */
package unnamed;

import android.app.Activity;

import io.flutter.embedding.android.ExclusiveAppComponent;

/**
 * An indexed callback class; kind 27 is the account panel's hold on its Flutter engine for the
 * activity it serves.
 */
public final class ExclusiveActivityComponent implements ExclusiveAppComponent<Activity> {
    public final int kind;
    /**
     * Held strongly for as long as this component lives.
     */
    private final Activity activity;

    public ExclusiveActivityComponent(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Called when another component takes the engine. The panel's view detaches itself when the
     * panel closes, so nothing is held here that needs letting go.
     */
    @Override
    public void detachFromFlutterEngine() {
    }

    @Override
    public Activity getAppComponent() {
        // Always the constructor's activity; it never changes during this component's life.
        return activity;
    }
}

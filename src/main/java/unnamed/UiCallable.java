/*
 * call casts owner to LocationService and starts the settings screen through its gameApp; the
 * answer is true once startActivity returns.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

import com.sellerex.titan.LocationService;

import java.util.concurrent.Callable;

/**
 * A call made on the UI thread, chosen by kind. Kind 3 opens the system's location settings over
 * the game and answers whether a screen took the request.
 */
public final class UiCallable implements Callable<Boolean> {
    private final Object owner;
    private final int kind;

    public UiCallable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        switch (kind) {
            case 3:
                // Catching ActivityNotFoundException turns a device with no screen for this
                // request into false instead of a crash; any other exception still propagates.
                try {
                    ((LocationService) owner).gameApp.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    return true;
                } catch (ActivityNotFoundException e) {
                    return false;
                }
            default:
                // Any other kind throws IllegalStateException each time it is called.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}

package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

/** Stands in for the Play Services auth API client, which sends a bundle made from its settings. */
public final class AuthClient extends Client {
    public AuthClient(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks,
                      ConnectionFailedListener failedListener, Bundle bundle) {
        super(context, looper, settings, callbacks, failedListener, bundle);
    }

    /** The bundle names the package the client works for. */
    public static Bundle createBundle(ClientSettings settings) {
        Bundle bundle = new Bundle();
        bundle.putString("packageName", settings.packageName);
        return bundle;
    }
}

/*
 * Passes its constructor arguments unchanged to Client, adding nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Stands in for the Play Services Google sign-in client. */
public final class SignInClient extends Client {
    public SignInClient(Context context, Looper looper, ClientSettings settings, GoogleSignInOptions options,
                        ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        super(context, looper, settings, options, callbacks, failedListener);
    }
}

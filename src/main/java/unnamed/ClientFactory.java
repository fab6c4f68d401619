/*
 * Constructs an API client chosen by the integer type fixed at construction. There are two
 * buildClient overloads: one takes connection callbacks and the other a listener holder and
 * failure callback. Each overload handles its own set of type codes and passes any other code to
 * the base class. Options are cast to the class each case expects, so options of the wrong class
 * fail with ClassCastException. getImpliedScopes adds scopes of its own only for type 4, taken
 * from the sign-in options.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.auth.zzam;
import com.google.android.gms.internal.auth.zzbe;
import com.google.android.gms.internal.auth_api.zbo;
import com.google.android.gms.internal.auth_api_phone.zzw;
import com.google.android.gms.internal.drive.zzaw;
import com.google.android.gms.internal.location.zzaz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class ClientFactory extends ClientFactoryBase {
    public final int type;

    public ClientFactory(int type) {
        this.type = type;
    }

    @Override
    public Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                              ConnectionCallbacks connectionCallbacks, ConnectionFailedListener failedListener) {
        // This overload handles codes 0, 1, 3, 4, 6 and 8 to 12. Codes 2, 5 and 7 belong to the
        // other overload, so here they fall through to the base class.
        switch (type) {
            case 0:
                // The cast only checks the options type. The client's bundle is built from
                // settings, not from the options.
                AuthOptions authClientOptions = (AuthOptions) options;
                Bundle authBundle = AuthClient.createBundle(settings);
                return new AuthClient(context, looper, settings, connectionCallbacks, failedListener, authBundle);
            case 1:
                // For types 1 and 12, null options throw NullPointerException from getClass and
                // anything else throws ClassCastException, so these types never yield a client
                // from this overload.
                options.getClass();
                throw new ClassCastException();
            case 3:
                ClientOptions clientOptions = (ClientOptions) options;
                return new zbo(context, looper, settings, clientOptions, connectionCallbacks, failedListener);
            case 4:
                GoogleSignInOptions signInOptions = (GoogleSignInOptions) options;
                return new SignInClient(context, looper, settings, signInOptions, connectionCallbacks, failedListener);
            case 6:
                ApiOptions recognitionOptions = (ApiOptions) options;
                // Type 6 ignores the supplied settings and builds fresh ClientSettings from an
                // empty scope set, an empty map, and the context's package name and class name.
                HashSet hashSet = new HashSet();
                new HashSet();
                HashArrayMap arrayMap = new HashArrayMap(0);
                HashArrayMapBase map = new HashArrayMap(0);
                Object apiHolder = ApiHolder.instance;
                ClientFactory factory = ApiGlobals.clientFactory;
                new ArrayList();
                new ArrayList();
                Looper mainLooper = context.getMainLooper();
                String packageName = context.getPackageName();
                String name = context.getClass().getName();
                ScopeKey scopeKey = ApiGlobals.scopeKey;
                // map was created empty just above, so containsKey is false and authOptions is
                // always AuthOptions.DEFAULT.
                AuthOptions authOptions = map.containsKey(scopeKey) ? (AuthOptions) map.getOrDefault(scopeKey, null) : AuthOptions.DEFAULT;
                ClientSettings clientSettings =
                        new ClientSettings(null, hashSet, arrayMap, packageName, name, authOptions);
                // Passes "activity_recognition" with the settings built above, whereas type 8
                // passes "locationServices" with the caller's settings.
                return new zzaz(context, looper, connectionCallbacks, failedListener, "activity_recognition", clientSettings);
            case 11:
                ApiOptions authApiOptions = (ApiOptions) options;
                return new zzam(context, looper, settings, connectionCallbacks, failedListener);
            case 12:
                options.getClass();
                throw new ClassCastException();
            case 8:
                ApiOptions locationOptions = (ApiOptions) options;
                return new zzaz(context, looper, connectionCallbacks, failedListener,
                        "locationServices", settings);
            case 9:
                // Type 9 ignores options entirely and passes an empty Bundle.
                Bundle bundle = new Bundle();
                return new zzaw(context, looper, settings,
                        connectionCallbacks, failedListener, bundle);
            case 10:
                // Type 10 accepts only null options. Any other value returns null after the helper
                // call, so callers of this type must handle a null client.
                if (options == null) {
                    Bundle emptyBundle = new Bundle();
                    return new zzaw(context, looper, settings, connectionCallbacks, failedListener, emptyBundle);
                } else {
                    io.sentry.u2.g();
                    return null;
                }
            default:
                return super.buildClient(context, looper, settings, options, connectionCallbacks, failedListener);
        }
    }

    @Override
    public Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                              ListenerHolder listenerHolder, FailureCallback failureCallback) {
        // The listener-holder overload handles codes 2, 5 and 7. Every other code, including those
        // the first overload handles, goes to the base class.
        switch (type) {
            case 2:
                NetworkOptions networkOptions = (NetworkOptions) options;
                return new NetworkClient(context, looper, settings, networkOptions, listenerHolder, failureCallback);
            case 5:
                CredentialOptions credentialOptions = (CredentialOptions) options;
                return new zzbe(context, looper, settings, credentialOptions, listenerHolder, failureCallback);
            case 7:
                // Options are cast to check their type but are not passed to the client.
                ApiOptions phoneOptions = (ApiOptions) options;
                return new zzw(context, looper, settings, listenerHolder, failureCallback);
            default:
                return super.buildClient(context, looper, settings, options, listenerHolder, failureCallback);
        }
    }

    @Override
    public List getImpliedScopes(Object options) {
        if (this.type != 4) {
            return super.getImpliedScopes(options);
        }
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) options;
        // Null options give the shared immutable empty list. Otherwise the result is a new
        // ArrayList copy of the options' field b, which callers may modify.
        return googleSignInOptions == null ? Collections.EMPTY_LIST : new ArrayList(googleSignInOptions.b);
    }
}

/*
 * Exercises the glue between Android services and the client layer. ClientFactory picks a client
 * class from its integer kind and passes the shared settings through, or refuses kinds it cannot
 * build. ConnectionServiceManager binds once per connection key, shares a live binder with later
 * listeners, and unbinds only after a delay once every listener is released.
 * StartActivityForResultAction launches a resolution intent, and NoOpSuccessListener does nothing.
 * Robolectric supplies the application, the main looper and the bind-service shadows.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.d;
import com.google.android.gms.internal.auth.zzam;
import com.google.android.gms.internal.auth.zzbe;
import com.google.android.gms.internal.auth_api.zbo;
import com.google.android.gms.internal.auth_api_phone.zzw;
import com.google.android.gms.internal.drive.zzaw;
import com.google.android.gms.internal.location.zzaz;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GmsGlueTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Looper looper = Looper.getMainLooper();
    /**
     * One settings object is shared by most builds, so assertSame can show it is passed through
     * unchanged rather than rebuilt.
     */
    private final ClientSettings settings =
            new ClientSettings(null, new HashSet(), new HashMap(), "pkg", "Cls", AuthOptions.DEFAULT);

    /**
     * Uses the ConnectionCallbacks overload; the ListenerHolder overload is called directly where
     * a kind needs it.
     */
    private Client build(int type, Object options) {
        return new ClientFactory(type).buildClient(app, looper, settings, options, (ConnectionCallbacks) null, null);
    }

    @Test
    public void clientFactoryBuildsEachNamedClientWithItsSettingsAndImpliedScopes() {
        // Indexed by kind; the null slots are kinds this loop does not cover.
        Class[] classes = {AuthClient.class, null, null, zbo.class, SignInClient.class, null, zzaz.class, null,
                zzaz.class, zzaw.class, zzaw.class, zzam.class};
        for (int type : new int[] {0, 3, 4, 8, 9, 10, 11}) {
            Client client = build(type, null);
            assertEquals(classes[type], client.getClass());
            assertSame(settings, client.settings);
        }
        // Kind 8 passes "locationServices" as the third constructor argument, and that is how it
        // differs from kind 6, which builds the same class.
        assertEquals("locationServices", build(8, null).args[2]);
        // Activity recognition makes its own settings for the app.
        Client recognition = build(6, null);
        // Kind 6 ignores the settings it is given and builds new ones from the app's package name
        // and class name with AuthOptions.DEFAULT.
        assertEquals("activity_recognition", recognition.args[2]);
        assertEquals(app.getPackageName(), recognition.settings.packageName);
        assertEquals(app.getClass().getName(), recognition.settings.className);
        assertSame(AuthOptions.DEFAULT, recognition.settings.authOptions);

        // Kinds 2, 5 and 7 are built only through the ListenerHolder overload.
        Class[] listenerClasses = {null, null, NetworkClient.class, null, null, zzbe.class, null, zzw.class};
        for (int type : new int[] {2, 5, 7}) {
            Client client = new ClientFactory(type).buildClient(app, looper, settings, null, (ListenerHolder) null, null);
            assertEquals(listenerClasses[type], client.getClass());
            assertSame(settings, client.settings);
        }

        GoogleSignInOptions signIn = new GoogleSignInOptions(List.of("email", "profile"));
        List scopes = new ClientFactory(4).getImpliedScopes(signIn);
        assertEquals(List.of("email", "profile"), scopes);
        // Kind 4 returns a copy of the sign-in scope list, equal in content but a different list,
        // so callers can change it without touching the options.
        assertNotSame(signIn.b, scopes);
        // A null options object, or any kind other than 4, yields an empty list instead of null.
        assertEquals(Collections.emptyList(), new ClientFactory(4).getImpliedScopes(null));
        assertEquals(Collections.emptyList(), new ClientFactory(0).getImpliedScopes(signIn));
    }

    @Test
    public void clientFactoryRefusesUnknownAndUnusableKinds() {
        // Kind 1 casts its options object, so a plain Object fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> build(1, new Object()));
        // Kind 12 dereferences its options, so null fails.
        assertThrows(NullPointerException.class, () -> build(12, null));
        // Kind 10 returns null when given a non-null options object, while with null options it
        // builds a client.
        assertNull(build(10, new Object()));
        // A kind outside the table throws instead of returning null.
        assertThrows(UnsupportedOperationException.class, () -> build(99, null));
        assertThrows(UnsupportedOperationException.class,
                () -> new ClientFactory(0).buildClient(app, looper, settings, null, (ListenerHolder) null, null));
    }

    /**
     * Keeps the last binder handed to onServiceConnected, so the test can see which listener was
     * connected.
     */
    static class Listener implements d {
        IBinder binder;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    @Test
    public void connectionServiceManagerBindsTracksAndUnbinds() {
        IBinder binder = new Binder();
        // Without this mapping the shadow bind would not deliver a binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("svc.pkg", "Svc"), binder);
        ConnectionServiceManager manager = new ConnectionServiceManager(looper, app);
        ConnectionKey key = new ConnectionKey("svc.BIND", "svc.pkg");
        Listener first = new Listener();
        Listener second = new Listener();

        // Error code 0 means the bind started; the binder arrives only once the main looper runs.
        assertEquals(0, manager.bindService(key, first, "tag", Runnable::run).getErrorCode());
        shadowOf(looper).idle();
        assertSame(binder, first.binder);
        ServiceConnectionState state = (ServiceConnectionState) manager.connections.get(key);
        assertEquals(1, state.connectionState);
        // A second listener of the same config shares the live binding at once.
        assertEquals(0, manager.bindService(new ConnectionKey("svc.BIND", "svc.pkg"), second, "tag", null)
                .getErrorCode());
        // Equal keys are treated as the same connection, so the second listener gets the binder at
        // once, with no looper idle.
        assertSame(binder, second.binder);
        // The state object is itself the bound ServiceConnection, and only one bind happened for
        // both listeners.
        assertEquals(List.of(state), shadowOf(app).getBoundServiceConnections());
        // Adding a listener that is already registered is refused.
        assertThrows(IllegalStateException.class, () -> manager.bindService(key, first, "tag", null));

        state.release(first);
        state.release(second);
        // The unbind is delayed after the last release. Nothing is unbound at 4 minutes; by 5
        // minutes the state is unbound and removed from the manager's map.
        shadowOf(looper).idleFor(Duration.ofMinutes(4));
        assertTrue(shadowOf(app).getUnboundServiceConnections().isEmpty());
        shadowOf(looper).idleFor(Duration.ofMinutes(1));
        assertEquals(List.of(state), shadowOf(app).getUnboundServiceConnections());
        assertTrue(manager.connections.isEmpty());
    }

    @Test
    public void connectionServiceManagerReportsAFailedBind() {
        // Makes the shadow's bindService fail for this action.
        shadowOf(app).declareActionUnbindable("svc.BIND");
        ConnectionServiceManager manager = new ConnectionServiceManager(looper, app);
        ConnectionKey key = new ConnectionKey("svc.BIND", "svc.pkg");

        // A refused bind gives error code 16, and the state stays in the map, not pending, with
        // connectionState 2.
        assertEquals(16, manager.bindService(key, new Listener(), "tag", null).getErrorCode());
        ServiceConnectionState state = (ServiceConnectionState) manager.connections.get(key);
        assertFalse(state.pending);
        assertEquals(2, state.connectionState);
    }

    /**
     * An empty Activity that only adds the ActivityHost type, so Robolectric can build a host to
     * start activities from.
     */
    public static class Host extends Activity implements ActivityHost {
    }

    @Test
    public void startActivityForResultActionStartsForResultCodeTwo() {
        Host host = Robolectric.buildActivity(Host.class).get();
        // A null intent starts nothing.
        new StartActivityForResultAction(null, host).perform();
        assertNull(shadowOf(host).getNextStartedActivityForResult());

        Intent intent = new Intent("resolve.ACTION");
        // The resolution intent is started for a result with request code 2.
        new StartActivityForResultAction(intent, host).perform();
        assertEquals(2, shadowOf(host).getNextStartedActivityForResult().requestCode);
        // The success listener ignores its value and starts no activity.
        new NoOpSuccessListener().onSuccess(intent);
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }
}

/*
 * Tests glue code that builds app-level components. ProviderSwitch is a supplier whose case number
 * picks what get creates. The file also covers a lazily built preferences data store and a compat
 * wrapper around the framework ServiceWorkerController. dataCollection reads the setting made by
 * case 2, which comes from manifest meta-data by default and from device-protected preferences
 * when an override is stored there. ShadowController replaces the framework's static controller
 * lookup so the compat's retry can be counted.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.GlobalScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebaseWebGlueTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private boolean dataCollection(AppInstance firebaseApp) {
        // A new case-2 object is built on every call, so each check rereads the meta-data and
        // preferences.
        return ((DataCollectionSettings) new ProviderSwitch(2, firebaseApp, app).get()).enabled;
    }

    @Test
    public void providerSwitchMakesComponentsHeartBeatStoreAndDataCollectionSetting() {
        ComponentRegistry registry = new ComponentRegistry(new HashMap());
        ComponentDefinition definition = new ComponentDefinition(container -> container);
        // Case 0 returns a new ScopedContainer bound to the registry and definition each time,
        // never a cached one.
        ScopedContainer made = (ScopedContainer) new ProviderSwitch(0, registry, definition).get();
        assertSame(definition, made.definition);
        assertSame(registry, made.registry);
        assertNotSame(made, new ProviderSwitch(0, registry, definition).get());

        // Case 1 opens a preferences file named by a fixed prefix followed by the given key, as
        // the read below shows.
        HeartBeatStore store = (HeartBeatStore) new ProviderSwitch(1, app, "key").get();
        store.preferences.edit().putLong("last", 7L).commit();
        assertEquals(7L, app.getSharedPreferences("FirebaseHeartBeatkey", 0).getLong("last", 0));

        AppInstance firebaseApp = new AppInstance("[DEFAULT]", registry);
        // With no meta-data and no stored override, data collection defaults to on.
        assertTrue(dataCollection(firebaseApp));
        Bundle metaData = new Bundle();
        metaData.putBoolean("firebase_data_collection_default_enabled", false);
        // The package shadow lets the test inject the application meta-data that the setting
        // reads.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        assertFalse(dataCollection(firebaseApp));
        SharedPreferences prefs = app.createDeviceProtectedStorageContext()
                .getSharedPreferences("com.google.firebase.common.prefs:" + firebaseApp.getPersistenceKey(), 0);
        // A value stored in the device-protected file, named after the app's persistence key,
        // overrides the manifest value.
        prefs.edit().putBoolean("firebase_data_collection_default_enabled", true).commit();
        assertTrue(dataCollection(firebaseApp));
    }

    @Test
    public void lazyDataStoreProviderCreatesItsPreferencesStoreOnce() {
        List<Object> asked = new ArrayList<>();
        LazyDataStoreProvider provider = new LazyDataStoreProvider("settings", context -> {
            asked.add(context);
            return List.of();
        }, GlobalScope.INSTANCE);
        // A ContextWrapper is passed first, yet the producer was handed the application itself.
        // That is why the later call with app finds the same store, and why the producer ran only
        // once.
        PreferenceStore store = (PreferenceStore) provider.getValue(new ContextWrapper(app), null);
        assertSame(store, provider.getValue(app, null));
        assertEquals(List.of(app), asked);
        DataStoreCore core = (DataStoreCore) ((PreferenceStore) store.delegate).delegate;
        // The file producer resolves to datastore/, then the store name, then .preferences_pb,
        // under the files directory.
        assertEquals(new File(app.getFilesDir(), "datastore/settings.preferences_pb"), core.storage.producer.invoke());
    }

    static class Controller extends ServiceWorkerController {
        int settingsAsked;

        @Override
        public ServiceWorkerWebSettings getServiceWorkerWebSettings() {
            settingsAsked++;
            return null;
        }

        @Override
        public void setServiceWorkerClient(ServiceWorkerClient client) {
        }
    }

    @Implements(ServiceWorkerController.class)
    public static class ShadowController {
        static final Controller controller = new Controller();
        static int lookups;

        /** The first lookup finds no controller. */
        @Implementation
        protected static ServiceWorkerController getInstance() {
            // lookups counts every call, including the first one that returns null.
            return lookups++ == 0 ? null : controller;
        }
    }

    @Test
    @Config(shadows = ShadowController.class)
    public void serviceWorkerCompatHandsCallsToTheFrameworkController() {
        ServiceWorkerControllerCompat compat = new ServiceWorkerControllerCompat();
        // The constructor looked up twice because the first lookup gave null. It kept the second
        // answer and read its settings once.
        assertEquals(2, ShadowController.lookups);
        assertSame(ShadowController.controller, compat.controller);
        assertEquals(1, ShadowController.controller.settingsAsked);
        // boundaryInterface stays null on this path.
        assertNull(compat.boundaryInterface);
    }
}

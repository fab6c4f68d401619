// Stand-in for androidx.startup's InitializationProvider (the library is an AAR, not on a Maven
// class path).
package androidx.startup;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Created by the system at app start, before Application.onCreate. Reads this provider's
 * manifest meta-data and creates every {@link Initializer} whose entry has the value
 * "androidx.startup", each one once and after its dependencies. Unlike the library, a failing
 * initializer is logged and the others still run: here the protection runtime's stand-in hides the
 * names that some initializers look services up by, and one such stop must not end the start.
 */
public class InitializationProvider extends ContentProvider {
    private static final String STARTUP = "androidx.startup";

    private final Set<Class<?>> initialized = new HashSet<>();

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("No context");
        }
        Context app = context.getApplicationContext();
        try {
            Bundle metaData = app.getPackageManager().getProviderInfo(
                    new ComponentName(app, getClass()), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    if (STARTUP.equals(metaData.getString(key))) {
                        try {
                            // The library skips a key whose class is not an Initializer; here the
                            // cast in initialize fails with ClassCastException instead, and the
                            // catch below logs it.
                            initialize(app, Class.forName(key), new HashSet<>());
                        } catch (RuntimeException e) {
                            Log.e("InitializationProvider", "Initializer failed: " + key, e);
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    private void initialize(Context context, Class<?> component, Set<Class<?>> pending) {
        if (initialized.contains(component)) {
            return;
        }
        if (!pending.add(component)) {
            // The library reports a cycle as its StartupException; here it is an
            // IllegalStateException, which the per-key catch in onCreate logs before the next key
            // runs.
            throw new IllegalStateException("Dependency cycle at " + component.getName());
        }
        try {
            Initializer<?> initializer = (Initializer<?>) component.getDeclaredConstructor().newInstance();
            for (Class<? extends Initializer<?>> dependency : initializer.dependencies()) {
                initialize(context, dependency, pending);
            }
            initializer.create(context);
            initialized.add(component);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            pending.remove(component);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new IllegalStateException("Not allowed");
    }

    @Override
    public String getType(Uri uri) {
        throw new IllegalStateException("Not allowed");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new IllegalStateException("Not allowed");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not allowed");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not allowed");
    }
}

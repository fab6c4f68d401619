package unnamed;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Stands in for a Firebase app: its name and its components. */
public final class AppInstance {
    private static AppInstance defaultApp;

    public final String name;
    public final ComponentRegistry components;

    public AppInstance(String name, ComponentRegistry components) {
        this.name = name;
        this.components = components;
    }

    /** The name made safe for a file name, as stored settings are kept per app. */
    public String getPersistenceKey() {
        // Encodes only the name, unlike Firebase, whose persistence key also adds "+" and the
        // encoded application ID from the app's options.
        return Base64.encodeToString(name.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** The default app; throws when Firebase has not been initialized in this process. */
    public static synchronized AppInstance getDefaultApp() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return defaultApp;
    }

    /** Sets up the default app once, with the application context as one of its components. */
    public static synchronized AppInstance initializeApp(Context context) {
        if (defaultApp == null) {
            Map components = new HashMap();
            components.put(Context.class, context.getApplicationContext());
            defaultApp = new AppInstance("[DEFAULT]", new ComponentRegistry(components));
        }
        return defaultApp;
    }
}

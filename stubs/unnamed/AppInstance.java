package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Stands in for a Firebase app: its name and its components. */
public final class AppInstance {
    public final String name;
    public final ComponentRegistry components;

    public AppInstance(String name, ComponentRegistry components) {
        this.name = name;
        this.components = components;
    }

    /** The name made safe for a file name, as stored settings are kept per app. */
    public String getPersistenceKey() {
        return Base64.encodeToString(name.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}

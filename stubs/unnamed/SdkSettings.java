// Stands in for the consent SDK's loaded settings, from the initialization options.
package unnamed;

import com.usercentrics.sdk.UsercentricsOptions;

public final class SdkSettings {
    public final String defaultId;
    public final String language;
    public final String version;

    public SdkSettings(UsercentricsOptions options) {
        defaultId = options.a;
        language = options.b;
        version = options.c;
    }
}

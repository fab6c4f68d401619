package unnamed;

import android.webkit.ServiceWorkerWebSettings;

/** Stands in for the WebKit library's service-worker settings compat over the framework's settings. */
public final class CompatDelegate {
    public final ServiceWorkerWebSettings settings;

    public CompatDelegate(ServiceWorkerWebSettings settings) {
        this.settings = settings;
    }
}

package unnamed;

import android.webkit.ServiceWorkerController;

/** Stands in for the WebKit library's API-24 helper over the framework's service-worker controller. */
public final class ServiceWorkerApiHelper {
    public static ServiceWorkerController getController() {
        return ServiceWorkerController.getInstance();
    }

    public static CompatDelegate createCompatDelegate(ServiceWorkerController controller) {
        return new CompatDelegate(controller.getServiceWorkerWebSettings());
    }
}

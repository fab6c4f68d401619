/*
 * Holds the platform ServiceWorkerController obtained from a helper and a compat delegate built
 * from it. The constructor always leaves the boundary interface null.
 */
package unnamed;

import android.webkit.ServiceWorkerController;

import org.chromium.support_lib_boundary.ServiceWorkerControllerBoundaryInterface;

public final class ServiceWorkerControllerCompat extends ServiceWorkerCompatBase {
   public final ServiceWorkerControllerBoundaryInterface boundaryInterface;
   public final CompatDelegate compat;
   public ServiceWorkerController controller;

   public ServiceWorkerControllerCompat() {
      ServiceWorkerController controller = ServiceWorkerApiHelper.getController();
      this.controller = controller;
      this.boundaryInterface = null;
      // A null first lookup triggers one more lookup. The delegate is then built from whatever
      // that second call returned, which may still be null.
      if (controller == null) {
         this.controller = ServiceWorkerApiHelper.getController();
      }

      this.compat = ServiceWorkerApiHelper.createCompatDelegate(this.controller);
   }
}

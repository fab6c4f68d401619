/*
 * Launches the stored intent through the host activity for a result, using request code 2.
 */
package unnamed;

import android.content.Intent;

public final class StartActivityForResultAction extends ActionBase {
   public final ActivityHost activity;
   public final Intent intent;

   public StartActivityForResultAction(Intent intent, ActivityHost activity) {
      this.intent = intent;
      this.activity = activity;
   }

   @Override
   public final void perform() {
      Intent intent = this.intent;
      // With a null intent, perform launches nothing, so no result for request code 2 follows.
      if (intent != null) {
         this.activity.startActivityForResult(intent, 2);
      }

   }
}

/*
 * One-argument callback that passes a weakly held promise, a two-argument callback and its own
 * argument to one of two helpers, chosen by kind.
 */
package unnamed;

import com.sellerex.id.scid_plugin.PromiseUtilKt;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PromiseCallback implements Function1 {
   public final int kind;
   public final WeakReference promiseRef;
   public final Function2 callback;

   public PromiseCallback(WeakReference promiseRef, Function2 callback, int kind) {
      this.kind = kind;
      this.promiseRef = promiseRef;
      this.callback = callback;
   }

   public final Object invoke(Object value) {
      // Kind 0 passes the value unchanged; any other kind casts it to Exception first, so a value
      // of another type fails with ClassCastException.
      switch (this.kind) {
         case 0:
            return PromiseUtilKt.c(this.promiseRef, this.callback, value);
         default:
            return PromiseUtilKt.b(this.promiseRef, this.callback, (Exception)value);
      }
   }
}

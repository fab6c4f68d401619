/*
 * Job state that keeps a handler list and reports itself as not active.
 */
package unnamed;

public final class InactiveJobState implements IncompleteState {
   public final HandlerList list;

   public InactiveJobState(HandlerList list) {
      this.list = list;
   }

   public final HandlerList getList() {
      return this.list;
   }

   /**
    * Constant false for this state.
    */
   public final boolean isActive() {
      return false;
   }
}

/*
 * Callback that receives the Throwable when an operation fails.
 */
package unnamed;

public interface FailureCallback {
   void onFailure(Throwable error);
}

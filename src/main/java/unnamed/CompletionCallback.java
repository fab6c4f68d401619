/*
 * Two outcomes, success with a result or failure with a Throwable, each reported through its own
 * method.
 */
package unnamed;

/** Told how a future ended: with its result or with its failure. */
public interface CompletionCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}

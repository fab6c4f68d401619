/*
 * A single-method interface, so a lambda can serve as the callback.
 */
package unnamed;

/** Told of each result of a profile installation: its code and, for failures, the cause. */
public interface InstallResultCallback {
    void onInstallResult(int code, Object data);
}

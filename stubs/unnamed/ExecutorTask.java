package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Stand-in for Firebase Cloud Messaging's token-fetch job (under the name the code gives it): it
 * fetches the token and completes the source with it, or with the failure.
 */
public final class ExecutorTask implements Runnable {
    private final FirebaseMessaging messaging;
    private final TaskCompletionSource source;

    public ExecutorTask(int kind, FirebaseMessaging messaging, TaskCompletionSource source) {
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.setResult(messaging.blockingGetToken());
        } catch (RuntimeException e) {
            source.setException(e);
        }
    }
}

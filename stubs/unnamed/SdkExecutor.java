// Stands in for the consent SDK's executor: tasks run one after another on a background thread.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SdkExecutor {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "consent-sdk");
        thread.setDaemon(true);
        return thread;
    });

    public SdkTask submit(Callable<?> work) {
        SdkTask task = new SdkTask();
        executor.execute(() -> {
            Object value;
            try {
                value = work.call();
            } catch (Throwable error) {
                task.complete(null, error);
                return;
            }
            task.complete(value, null);
        });
        return task;
    }
}

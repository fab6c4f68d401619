// Stands in for the camera library's executors: the direct executor runs a task on the calling
// thread.
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorUtils {
    private static final Executor DIRECT = Runnable::run;

    private ExecutorUtils() {
    }

    public static Executor directExecutor() {
        return DIRECT;
    }
}

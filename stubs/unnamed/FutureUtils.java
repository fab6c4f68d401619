// Stands in for the camera library's future helpers.
package unnamed;

import java.util.concurrent.Executor;

public final class FutureUtils {
    private FutureUtils() {
    }

    /**
     * Once the task is done, runs the function on its value on the executor and follows the task
     * it gives; the task's failure, or the function's, fails the result.
     */
    public static ListenableTask<Object> transform(ListenableTask<?> task, FunctionAdapter function, Executor executor) {
        ListenableTask<Object> out = new ListenableTask<>();
        task.result.whenComplete((value, error) -> {
            if (error != null) {
                out.result.completeExceptionally(error);
                return;
            }
            executor.execute(() -> {
                try {
                    out.follow(function.apply(value));
                } catch (RuntimeException e) {
                    out.result.completeExceptionally(e);
                }
            });
        });
        return out;
    }

    /** A task that ends as the given one does; cancelling it leaves the given one running. */
    public static ListenableTask<Object> wrap(ListenableTask<?> task) {
        ListenableTask<Object> out = new ListenableTask<>();
        out.follow((ListenableTask<Object>) task);
        return out;
    }
}

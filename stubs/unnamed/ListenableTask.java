// Stands in for the futures library's listenable future: a future whose listeners run on their
// executor once it is done (at once when it already is).
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ListenableTask<V> implements Future<V> {
    final CompletableFuture<V> result = new CompletableFuture<>();

    public void addListener(Runnable listener, Executor executor) {
        result.whenComplete((value, error) -> executor.execute(listener));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // CompletableFuture ignores mayInterruptIfRunning; Guava's AbstractFuture passes it on to
        // interruptTask.
        return result.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return result.isCancelled();
    }

    @Override
    public boolean isDone() {
        return result.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return result.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return result.get(timeout, unit);
    }

    /** Completes this task as the other one did: its value, its error or its cancellation. */
    void follow(ListenableTask<? extends V> other) {
        // Cancelling this task leaves the other untouched; Guava's setFuture cancels the followed
        // future too.
        other.result.whenComplete((value, error) -> {
            if (error == null) {
                result.complete(value);
            } else {
                result.completeExceptionally(error);
            }
        });
    }
}

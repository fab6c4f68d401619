// Stands in for the camera library's list future: done once every task is, with their values in
// order. When all must succeed, the first failure fails it; otherwise a failed or cancelled task
// gives null in its place.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskCollection extends ListenableTask<List<Object>> {
    public TaskCollection(ArrayList<?> tasks, boolean allMustSucceed, Executor executor) {
        Object[] values = new Object[tasks.size()];
        int[] pending = {tasks.size()};
        if (tasks.isEmpty()) {
            result.complete(new ArrayList<>());
        }
        for (int i = 0; i < tasks.size(); i++) {
            int index = i;
            ListenableTask<?> task = (ListenableTask<?>) tasks.get(i);
            task.result.whenComplete((value, error) -> {
                synchronized (values) {
                    if (error != null && allMustSucceed) {
                        result.completeExceptionally(error);
                        return;
                    }
                    values[index] = error == null ? value : null;
                    if (--pending[0] == 0) {
                        executor.execute(() -> result.complete(new ArrayList<>(Arrays.asList(values))));
                    }
                }
            });
        }
    }
}

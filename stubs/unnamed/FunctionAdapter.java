// Stands in for the camera library's adapter from a plain function to an asynchronous one: the
// function's result comes back as a task already done.
package unnamed;

import java.util.function.Function;

public final class FunctionAdapter {
    private final Function<Object, Object> function;

    public FunctionAdapter(Function<Object, Object> function) {
        this.function = function;
    }

    public ListenableTask<Object> apply(Object input) {
        ListenableTask<Object> task = new ListenableTask<>();
        task.result.complete(function.apply(input));
        return task;
    }
}

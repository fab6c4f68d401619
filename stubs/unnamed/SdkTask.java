// Stands in for the consent SDK's pending result of a submitted task, with success and failure callbacks.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Callbacks run on the thread that completes the task, or at once when it is already done. */
public final class SdkTask {
    private final List<Function1<Object, ?>> onSuccess = new ArrayList<>();
    private final List<Function1<Object, ?>> onFailure = new ArrayList<>();
    private boolean done;
    private Object value;
    private Throwable error;

    void complete(Object value, Throwable error) {
        List<Function1<Object, ?>> callbacks;
        synchronized (this) {
            this.done = true;
            this.value = value;
            this.error = error;
            callbacks = new ArrayList<>(error == null ? onSuccess : onFailure);
        }
        for (Function1<Object, ?> callback : callbacks) {
            callback.invoke(error == null ? value : error);
        }
    }

    public SdkTask onSuccess(Function1<Object, ?> callback) {
        return add(onSuccess, callback, true);
    }

    public SdkTask onFailure(Function1<Object, ?> callback) {
        return add(onFailure, callback, false);
    }

    private SdkTask add(List<Function1<Object, ?>> list, Function1<Object, ?> callback, boolean success) {
        synchronized (this) {
            if (!done) {
                list.add(callback);
                return this;
            }
        }
        if ((error == null) == success) {
            callback.invoke(success ? value : error);
        }
        return this;
    }
}

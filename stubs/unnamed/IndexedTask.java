// Stands in for the consent SDK's callback runs posted to a thread: a value, or an error as SdkError, to one callback.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IndexedTask implements Runnable {
    private final Function1 callback;
    private final Object value;

    /** Kind 1 delivers a list, 12 an error, 14 TCF data; with no callback nothing is delivered. */
    public IndexedTask(int kind, Function1 callback, Object value) {
        this.callback = callback;
        this.value = value;
    }

    public IndexedTask(int kind) {
        this(kind, null, null);
    }

    public IndexedTask(Throwable error, MediationHolder holder, Function1 callback) {
        this(0, callback, error);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (callback != null) {
            callback.invoke(value instanceof Throwable ? new SdkError((Throwable) value) : value);
        }
    }
}

// Stands in for the coroutines library's atomic state slot: null is kept as Sentinels.NULL, so
// get() gives null for it and compareAndSet takes NULL where null is meant.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicRef {
    private final AtomicReference<Object> value;

    public AtomicRef(Object initial) {
        value = new AtomicReference<>(initial == null ? Sentinels.NULL : initial);
    }

    public Object get() {
        Object current = value.get();
        return current == Sentinels.NULL ? null : current;
    }

    public boolean compareAndSet(Object expect, Object update) {
        return value.compareAndSet(expect, update);
    }
}

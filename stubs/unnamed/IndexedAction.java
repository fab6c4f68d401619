// Stands in for the consent SDK's posted actions: run another action or task, or hand the SDK's ready status to a callback.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedAction implements Runnable, Function0<Unit> {
    private final Object target;
    private final Object callback;

    /** Kind 1 runs another action, kind 19 a task. */
    public IndexedAction(Object action, int kind) {
        this.target = action;
        this.callback = null;
    }

    /** The status is read when the action runs. */
    public IndexedAction(MediationHolder holder, Function1 callback) {
        this.target = holder;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke() {
        if (callback != null) {
            ((Function1<Object, Object>) callback).invoke(((MediationHolder) target).readyStatus());
        } else if (target instanceof IndexedAction) {
            ((IndexedAction) target).invoke();
        } else {
            ((Runnable) target).run();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void run() {
        invoke();
    }
}

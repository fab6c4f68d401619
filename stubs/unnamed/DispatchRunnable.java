// Stands in for library runnables that R8 merged into one class, the job chosen by a kind: kind 21 is the
// analytics tracker's emitter adding an event payload to its store.
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 21:
                ((CacheSettings) target).add((PayloadBuilder) payload);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}

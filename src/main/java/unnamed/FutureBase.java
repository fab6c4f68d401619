/*
 * The fields are volatile and public so that field updaters elsewhere can compare-and-set them;
 * nothing here changes them.
 */
package unnamed;

/**
 * A future's shared fields: its value, the stack of threads waiting for it and the stack of
 * listeners to run when it completes. AtomicFieldUpdaters writes them.
 */
public abstract class FutureBase {
    public volatile Object value;
    public volatile WaiterNode waiters;
    public volatile ListenerNode listeners;
}

package unnamed;

/** Stands in for the support SDK's executor holder; executor is a BridgeAdapter over an Executor. */
public final class ExecutorHolder {
    public final Object executor;

    public ExecutorHolder(Object executor) {
        this.executor = executor;
    }
}

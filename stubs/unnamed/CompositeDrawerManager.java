package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Stands in for a shortened multi-role callback; kind 2 is the connection manager's Handler.Callback:
 * message 0 unbinds a config that has had no listener for the unbind delay, message 1 ends a bind
 * that got no connection within the bind timeout. Other kinds are not known and handle nothing.
 */
public final class CompositeDrawerManager implements Handler.Callback {
    public final Object owner;
    public final int kind;

    public CompositeDrawerManager(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (kind != 2) {
            return false;
        }
        ConnectionServiceManager manager = (ConnectionServiceManager) owner;
        synchronized (manager.connections) {
            ServiceConnectionState state = (ServiceConnectionState) manager.connections.get(msg.obj);
            if (state != null && msg.what == 0 && state.listeners.isEmpty()) {
                state.disconnect();
                manager.connections.remove(msg.obj);
            } else if (state != null && msg.what == 1 && state.connectionState == 3) {
                state.onServiceDisconnected(state.componentName);
            }
        }
        return true;
    }
}

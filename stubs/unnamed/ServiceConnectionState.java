package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.d;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * Stands in for the Play Services per-config connection: one real binding whose events go to every
 * listener. connectionState is 1 connected, 2 disconnected, 3 connecting; pending means a binding
 * is held. The manager's lock (its connections map) guards it.
 */
public final class ServiceConnectionState implements ServiceConnection {
    public final HashMap listeners = new HashMap();
    public int connectionState = 2;
    public ComponentName componentName;
    public IBinder binder;
    public boolean pending;
    private final ConnectionServiceManager manager;
    private final ConnectionKey key;

    public ServiceConnectionState(ConnectionServiceManager manager, ConnectionKey key) {
        this.manager = manager;
        this.key = key;
    }

    public ConnectionResult connect(String tag, Executor executor) {
        connectionState = 3;
        pending = manager.connectionPolicy.bind(manager.appContext, key.toIntent(), this, executor);
        if (pending) {
            manager.handler.sendMessageDelayed(manager.handler.obtainMessage(1, key), manager.bindTimeoutMs);
            return ConnectionResult.RESULT_SUCCESS;
        }
        connectionState = 2;
        manager.connectionPolicy.unbind(manager.appContext, this);
        return new ConnectionResult(16, null, null); // API_UNAVAILABLE: the service could not be bound
    }

    /** Drops a listener; once none is left the binding is released after the manager's delay. */
    public void release(d listener) {
        synchronized (manager.connections) {
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                manager.handler.sendMessageDelayed(manager.handler.obtainMessage(0, key), manager.unbindDelayMs);
            }
        }
    }

    public void disconnect() {
        manager.handler.removeMessages(1, key);
        manager.connectionPolicy.unbind(manager.appContext, this);
        pending = false;
        connectionState = 2;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (manager.connections) {
            manager.handler.removeMessages(1, key);
            componentName = name;
            binder = service;
            for (Object listener : listeners.values()) {
                ((d) listener).onServiceConnected(name, service);
            }
            connectionState = 1;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (manager.connections) {
            manager.handler.removeMessages(1, key);
            componentName = name;
            binder = null;
            for (Object listener : listeners.values()) {
                ((d) listener).onServiceDisconnected(name);
            }
            connectionState = 2;
        }
    }
}

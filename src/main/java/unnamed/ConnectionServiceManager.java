/*
 * Tracks service connections per key in a map and synchronizes on that map for every lookup and
 * update. bindService either creates and connects a new state for an unseen key, or attaches the
 * listener to the existing state and reacts to that state's current value. The handler, built on
 * the given looper with a callback that receives this manager, carries messages whose object is
 * the connection key. Reusing a key cancels those messages.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.common.zzg;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ConnectionServiceManager extends ConnectionSupervisor {
    /**
     * Maps ConnectionKey to ServiceConnectionState; it is read and written only inside
     * synchronized blocks on itself.
     */
    public final HashMap connections = new HashMap();
    public final Context appContext;
    public volatile zzg handler;
    public final ConnectionPolicy connectionPolicy;
    public final long bindTimeoutMs;
    public final long unbindDelayMs;

    public ConnectionServiceManager(Looper looper, Context context) {
        super();
        CompositeDrawerManager callback = new CompositeDrawerManager(this, 2);
        this.appContext = context.getApplicationContext();
        this.handler = new zzg(looper, callback);
        this.connectionPolicy = ConnectionPolicy.create();
        // Both values are milliseconds: 5000 is five seconds and 300000 is five minutes.
        this.bindTimeoutMs = 5000L;
        this.unbindDelayMs = 300000L;
    }

    @Override
    public final ConnectionResult bindService(ConnectionKey key, com.google.android.gms.common.internal.d listener,
                                              String callback, Executor executor) {
        HashMap connections = this.connections;
        synchronized (connections) {
            ServiceConnectionState state = ((ServiceConnectionState) connections.get(key));
            ConnectionResult result = null;
            if(state == null) {
                // The new state registers the listener before connecting and is put into the map
                // only after connect returns.
                state = new ServiceConnectionState(this, key);
                state.listeners.put(listener, listener);
                result = state.connect(callback, executor);
                connections.put(key, state);
            } else {
                // Drops any queued message with what 0 for this key, since the key is in use
                // again.
                this.handler.removeMessages(0, key);
                // Binding the same listener twice for one key throws IllegalStateException with
                // the key's string form.
                if(state.listeners.containsKey(listener)) {
                    String config = key.toString();
                    // The capacity is the key text's length plus room for the fixed message
                    // prefix.
                    StringBuilder sb = new StringBuilder(config.length() + 81);
                    sb.append("Trying to bind a GmsServiceConnection that was already connected before.  config=");
                    sb.append(config);
                    throw new IllegalStateException(sb.toString());
                }
                state.listeners.put(listener, listener);
                // In state 1 the new listener is handed the existing component name and binder at
                // once. State 2 reconnects. Any other state only registers the listener and leaves
                // the result null.
                switch(state.connectionState) {
                    case 1: {
                        listener.onServiceConnected(state.componentName, state
                                                    .binder);
                        break;
                    }
                    case 2: {
                        result = state.connect(callback, executor);
                        break;
                    }
                }
            }

            // A state that is not pending returns the connect result, or a ConnectionResult with
            // code -1 when no connect was made. A pending state reports success.
            if(!state.pending) {
                return result == null ? new ConnectionResult(-1, null, null) :
                       result;
            }

            return ConnectionResult.RESULT_SUCCESS;
        }
    }

}

/*
 * Each callback updates the monitor's current, lowest and highest status, then widens the range of
 * every unpaused session while holding the lock of the sessions map.
 */
package unnamed;

import android.os.PowerManager;

import com.sellerex.titan.ThermalMonitor;

/**
 * Records each thermal status change in the monitor and in every session that is not paused.
 */
public class ThermalStatusListener implements PowerManager.OnThermalStatusChangedListener {
    private final ThermalMonitor monitor;

    public ThermalStatusListener(ThermalMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onThermalStatusChanged(int status) {
        monitor.currentStatus = status;
        monitor.lowestStatus = Math.min(monitor.lowestStatus, status);
        monitor.highestStatus = Math.max(monitor.highestStatus, status);
        // Locking the map itself keeps this loop apart from any other code that locks the same map
        // to add or remove sessions.
        synchronized (monitor.sessions) {
            for (Object value : monitor.sessions.values()) {
                ThermalSession session = (ThermalSession) value;
                // A paused session keeps its old range; for example, a session at min 1 and max 2
                // that sees status 4 becomes min 1 and max 4, and a later status of 0 lowers min
                // to 0.
                if (!session.paused) {
                    session.minStatus = Math.min(session.minStatus, status);
                    session.maxStatus = Math.max(session.maxStatus, status);
                }
            }
        }
    }
}

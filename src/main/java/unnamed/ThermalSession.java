/*
 * Plain mutable fields with no lock of their own; ThermalStatusListener updates minStatus and
 * maxStatus while holding the monitor's sessions lock.
 */
package unnamed;

/**
 * One play session of {@link com.sellerex.titan.ThermalMonitor}: the status at its start and the
 * lowest and highest status seen while it was not paused.
 */
public class ThermalSession {
    public boolean paused;
    public int statusAtStart;
    public int minStatus;
    public int maxStatus;
}

/*
 * TIMING setting storing an active flag and three ints under keys 1 to 4 (timeout, retry count and
 * delay); unset ints read as 0 and an unset flag as false.
 */
package tiae;

public class TimingSettings extends SettingsBase {
    private TimingSettings(boolean active, int timeout, int retryCount, int delay) {
        super(SettingType.TIMING);
        this.values.put(1, active);
        this.values.put(2, timeout);
        this.values.put(3, retryCount);
        this.values.put(4, delay);
    }

    public boolean isActive() {
        return this.getBoolean(1);
    }

    public int getTimeout() {
        return this.getInt(2);
    }

    public int getRetryCount() {
        return this.getInt(3);
    }

    public int getDelay() {
        return this.getInt(4);
    }
}

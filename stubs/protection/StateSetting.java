package protection;

import tiae.SettingType;
import tiae.SettingsBase;

/**
 * Stand-in for one of the protection runtime's setting classes (the runtime is a native library
 * that these machines don't have; it builds these and hands them to the observer).
 */
public class StateSetting extends SettingsBase {
    private final boolean active;
    private final int state;

    public StateSetting(boolean active, int state) {
        super(SettingType.STATE);
        this.active = active;
        this.state = state;
    }

    public boolean isActive() {
        return active;
    }

    public int getState() {
        return state;
    }
}

package protection;

import tiae.SettingType;
import tiae.SettingsBase;

/**
 * Stand-in for one of the protection runtime's setting classes (the runtime is a native library
 * that these machines don't have; it builds these and hands them to the observer).
 */
public class ModeSetting extends SettingsBase {
    private final int mode;

    public ModeSetting(int mode) {
        super(SettingType.MODE);
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}

package protection;

import tiae.SettingType;
import tiae.SettingsBase;

/**
 * Stand-in for one of the protection runtime's setting classes (the runtime is a native library
 * that these machines don't have; it builds these and hands them to the observer).
 */
public class LimitSetting extends SettingsBase {
    private final int limit;
    private final int min;
    private final int max;

    public LimitSetting(int limit, int min, int max) {
        super(SettingType.LIMIT);
        this.limit = limit;
        this.min = min;
        this.max = max;
    }

    public int getLimit() {
        return limit;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}

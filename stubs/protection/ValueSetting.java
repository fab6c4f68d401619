package protection;

import tiae.SettingType;
import tiae.SettingsBase;

/**
 * Stand-in for one of the protection runtime's setting classes (the runtime is a native library
 * that these machines don't have; it builds these and hands them to the observer).
 */
public class ValueSetting extends SettingsBase {
    private final String key;
    private final Object value;
    private final Object defaultValue;

    public ValueSetting(String key, Object value, Object defaultValue) {
        super(SettingType.VALUE);
        this.key = key;
        this.value = value;
        this.defaultValue = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public Object getDefault() {
        return defaultValue;
    }
}

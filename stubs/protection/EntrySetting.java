package protection;

import tiae.SettingType;
import tiae.SettingsBase;

/**
 * Stand-in for one of the protection runtime's setting classes (the runtime is a native library
 * that these machines don't have; it builds these and hands them to the observer).
 */
public class EntrySetting extends SettingsBase {
    private final String key;
    private final String value;

    public EntrySetting(String key, String value) {
        super(SettingType.ENTRY);
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

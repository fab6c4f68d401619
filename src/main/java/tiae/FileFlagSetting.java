/*
 * FILE setting with one flag under key 17408; an absent value reads as false.
 */
package tiae;

public class FileFlagSetting extends SettingsBase {
    private FileFlagSetting(boolean enabled) {
        super(SettingType.FILE);
        values.put(17408, enabled);
    }

    public boolean isEnabled () {
        return getBoolean(17408);
    }
}

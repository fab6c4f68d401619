/*
 * PROCESS setting with one flag under key 257; an absent value reads as false.
 */
package tiae;

public class ProcessFlagSetting extends SettingsBase {
    private ProcessFlagSetting(boolean enabled) {
        super(SettingType.PROCESS);
        values.put(257, enabled);
    }

    public boolean isEnabled () {
        return getBoolean(257);
    }
}

/*
 * THREAD setting with one flag under key 16897; an absent value reads as false.
 */
package tiae;

public class ThreadFlagSetting extends SettingsBase {
    private ThreadFlagSetting(boolean enabled) {
        super(SettingType.THREAD);
        values.put(16897, enabled);
    }

    public boolean isEnabled () {
        return getBoolean(16897);
    }
}

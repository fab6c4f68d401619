/*
 * POLL setting with one flag under key 769; an absent value reads as false.
 */
package tiae;

public class PollFlagSetting extends SettingsBase {
    private PollFlagSetting(boolean enabled) {
        super(SettingType.POLL);
        values.put(769, enabled);
    }

    public boolean isEnabled () {
        return getBoolean(769);
    }
}

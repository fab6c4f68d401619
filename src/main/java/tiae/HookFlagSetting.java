/*
 * HOOK setting with one flag under key 17664; an absent value reads as false.
 */
package tiae;

public class HookFlagSetting extends SettingsBase {
    private HookFlagSetting(boolean enabled) {
        super(SettingType.HOOK);
        values.put(17664, enabled);
    }

    public boolean isEnabled() {
        return getBoolean(17664);
    }
}

/*
 * SERVICE setting with one flag under key 16384; an absent value reads as false.
 */
package tiae;

public class ServiceFlag extends SettingsBase {
    private ServiceFlag(boolean enabled) {
        super(SettingType.SERVICE);
        values.put(16384, enabled);
    }

    public boolean isEnabled () {
        return getBoolean(16384);
    }
}

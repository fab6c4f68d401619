/*
 * NETWORK setting with one flag under key 1537; an absent value reads as false.
 */
package tiae;

public class NetworkFlagSetting extends SettingsBase {
    private NetworkFlagSetting(boolean enabled) {
        super(SettingType.NETWORK);
        values.put(1537, enabled);
    }

    public boolean isEnabled () {
        return getBoolean(1537);
    }
}

/*
 * SOCKET setting with one flag under key 2049; an absent value reads as false.
 */
package tiae;

public class SocketFlagSetting extends SettingsBase {
    private SocketFlagSetting(boolean enabled) {
        super(SettingType.SOCKET);
        values.put(2049, enabled);
    }

    public boolean isEnabled () {
        return getBoolean(2049);
    }
}

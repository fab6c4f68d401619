/*
 * THREAD_SECONDARY setting holding one flag under key 513; an absent value reads as false.
 */
package tiae;

public class ThreadFlagSetting2 extends SettingsBase {
    private ThreadFlagSetting2(boolean enabled) {
        super(SettingType.THREAD_SECONDARY);
        values.put(513, enabled);
    }

    public boolean isEnabled () {
        return getBoolean(513);
    }
}

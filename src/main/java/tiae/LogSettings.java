/*
 * LOG setting holding verbose and debug flags and a tag string under keys 6145 to 6147; unset
 * values read back as false or an empty string.
 */
package tiae;

public class LogSettings extends SettingsBase {
    private LogSettings(boolean verbose, boolean debug, String tag) {
        super(SettingType.LOG);
        values.put(6145, verbose);
        values.put(6146, debug);
        values.put(6147, tag);
    }

    public boolean isVerbose() {
        return getBoolean(6145);
    }

    public boolean isDebugEnabled() {
        return getBoolean(6146);
    }

    public String getTag() {
        return getString(6147);
    }
}

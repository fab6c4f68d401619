/*
 * Subclasses put values under int keys, boxed to Integer, and read them back through typed getters
 * that return an empty string, 0 or false when a key is absent.
 */
package tiae;

import java.util.HashMap;

public class SettingsBase {
    public final HashMap values = new HashMap();
    public final SettingType type;

    public SettingsBase(SettingType type) {
        this.type = type;
    }

    public String getString(int key) {
        Object value = values.get(key);
        // A value of another type under this key throws ClassCastException.
        return value != null ? (String)value : "";
    }

    public int getInt(int key) {
        Object value = values.get(key);
        // For example, getInt(2) on TimingSettings unboxes the stored timeout.
        return value != null ? (int)value : 0;
    }

    public boolean getBoolean(int key) {
        Object value = values.get(key);
        return value != null ? (boolean)value : false;
    }

    public SettingType getType() {
        return type;
    }
}

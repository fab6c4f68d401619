package protection;

import tiae.SettingType;
import tiae.SettingsBase;

/**
 * Stand-in for one of the protection runtime's setting classes (the runtime is a native library
 * that these machines don't have; it builds these and hands them to the observer).
 */
public class DetailSettings extends SettingsBase {
    private final String name;
    private final int id;
    private final String version;
    private final String path;
    private final String source;
    private final int flags;

    public DetailSettings(String name, int id, String version, String path, String source, int flags) {
        super(SettingType.DETAIL);
        this.name = name;
        this.id = id;
        this.version = version;
        this.path = path;
        this.source = source;
        this.flags = flags;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public String getPath() {
        return path;
    }

    public String getSource() {
        return source;
    }

    public int getFlags() {
        return flags;
    }
}

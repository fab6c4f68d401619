/*
 * Immutable record pairing a key with a string value and an enabled flag.
 */
package unnamed;

public final class ConfigEntry {
    public final String key;
    public final boolean enabled;
    public final String value;

    public ConfigEntry(String key, String value, boolean enabled) {
        this.key = key;
        this.value = value;
        this.enabled = enabled;
    }
}

// Stands in for the text-direction library's first-strong algorithm: the direction comes from the
// first character with a strong direction (ZoomRangeState of kind 9 runs it).
package unnamed;

public final class ConfigHolder {
    public static final ConfigHolder FIRST_STRONG = new ConfigHolder();

    private ConfigHolder() {
    }
}

// Stands in for the consent SDK's logger levels (only NONE is used).
package unnamed;

public enum LogLevel {
    NONE
}

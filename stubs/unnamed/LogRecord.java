// Stands in for the consent SDK's error as handed to failure callbacks.
package unnamed;

public interface LogRecord {
}

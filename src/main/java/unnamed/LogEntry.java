package unnamed;

/**
 * One record logged by a LogSink.
 */
public class LogEntry {
}

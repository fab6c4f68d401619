package unnamed;

/**
 * The data logged with an event by a LogSink.
 */
public class LogPayload {
}

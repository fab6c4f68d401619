/*
 * Logging sink with entry points for events with payloads, exceptions, throwables and prebuilt log
 * records.
 */
package unnamed;

public interface LogSink {
   void logEvent(String message, LogPayload payload);

   void logException(String message, Exception exception);

   void logRecord(LogEntry entry);

   void logThrowable(String message, Throwable throwable);
}

// Stands in for the support-chat SDK's log-writing task: one line per message (time, thread,
// level, text), then the stack trace of the error if there is one.
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LogTask implements Runnable {
    private final LogCollector collector;
    private final long timestamp;
    private final long threadId;
    private final int level;
    private final String message;
    private final Throwable error;

    public LogTask(LogCollector collector, long timestamp, long threadId, int level, String message, Throwable error) {
        this.collector = collector;
        this.timestamp = timestamp;
        this.threadId = threadId;
        this.level = level;
        this.message = message;
        this.error = error;
    }

    @Override
    public void run() {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(timestamp));
        StringBuilder line = new StringBuilder(time).append(' ').append(threadId).append(' ')
                .append(level).append(' ').append(message).append('\n');
        if (error != null) {
            line.append(Log.getStackTraceString(error)).append('\n');
        }
        try {
            collector.stream.write(line.toString().getBytes(StandardCharsets.UTF_8));
            collector.stream.flush();
        } catch (IOException e) {
            Log.e("LogCollector", "Error writing debug log", e);
        }
    }
}

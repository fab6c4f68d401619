// Stands in for the support-chat SDK's debug log collector: the log file, its append stream (opened
// by the first write) and the single thread that writes to it.
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LogCollector {
    public final File logFile;
    public FileOutputStream stream;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public LogCollector(File logFile) {
        this.logFile = logFile;
    }
}

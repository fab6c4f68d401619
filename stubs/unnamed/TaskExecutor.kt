// Stands in for the analytics tracker's background executor.
package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object TaskExecutor {
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "tracker").apply { isDaemon = true } }

    /**
     * Runs the task on the tracker's thread. A failure is logged under the tag and, with
     * reportErrors, also posted to the tracker's diagnostic observers.
     */
    @JvmStatic
    fun execute(tag: String, reportErrors: Boolean, task: Runnable) {
        executor.execute {
            try {
                task.run()
            } catch (e: Exception) {
                TrackerLogger.error(tag, "Task failed: %s", e)
                if (reportErrors) {
                    EventNotifier.post("SnowplowTrackerDiagnostic", hashMapOf<String, Any?>("error" to e))
                }
            }
        }
    }
}

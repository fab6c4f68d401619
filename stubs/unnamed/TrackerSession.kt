// Stands in for the analytics tracker's session: its timeouts, callbacks and the flag asking for a new session.
package unnamed

import android.content.Context
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class TrackerSession(
    val context: Context,
    val foregroundTimeout: Long,
    val backgroundTimeout: Long,
    val timeUnit: TimeUnit,
    val namespace: String,
    val callbacks: Array<Runnable?>
) {
    val newSessionFlag: AtomicBoolean? = AtomicBoolean(false)
    val checking = AtomicBoolean(true)

    companion object {
        fun getInstance(
            context: Context, foregroundTimeout: Long, backgroundTimeout: Long, timeUnit: TimeUnit,
            namespace: String, callbacks: Array<Runnable?>
        ) = TrackerSession(context, foregroundTimeout, backgroundTimeout, timeUnit, namespace, callbacks)
    }
}

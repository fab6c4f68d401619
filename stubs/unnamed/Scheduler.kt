// Stands in for a library's scheduler of work on the main thread.
package unnamed

import android.os.Handler
import android.os.Looper

class Scheduler(private val handler: Handler) {
    fun post(task: Runnable) {
        handler.post(task)
    }

    companion object {
        @JvmField
        val instance = Scheduler(Handler(Looper.getMainLooper()))
    }
}

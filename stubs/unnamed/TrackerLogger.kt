// Stands in for the analytics tracker's logger: format strings with arguments, written to Android's log.
package unnamed

import android.util.Log

object TrackerLogger {
    /**
     * Unlike the tracker's logger, no log-level filtering here.
     */
    @JvmStatic
    fun verbose(tag: String, format: String, vararg args: Any?) {
        Log.v(tag, String.format(format, *args))
    }

    @JvmStatic
    fun debug(tag: String, format: String, vararg args: Any?) {
        Log.d(tag, String.format(format, *args))
    }

    @JvmStatic
    fun error(tag: String, format: String, vararg args: Any?) {
        Log.e(tag, String.format(format, *args))
    }
}

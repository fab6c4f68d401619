// Stands in for the analytics tracker's time value in local time.
package unnamed

import java.util.Calendar

class TimeStamp(private val millis: Long = System.currentTimeMillis()) {
    /** Local midnight of the same day. */
    fun startOfDay(): TimeStamp {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return TimeStamp(calendar.timeInMillis)
    }

    fun millis() = millis
}

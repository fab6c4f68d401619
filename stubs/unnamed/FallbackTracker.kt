// Stands in for the consent SDK's analytics tracker; without a registered one, events go to Android's log.
package unnamed

import android.util.Log

open class FallbackTracker(val kind: Int) {
    open fun track(event: Any) {
        Log.i("ConsentAnalytics", event.toString())
    }
}

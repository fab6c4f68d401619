// Stands in for the consent SDK's consents saver: saved data is kept in memory, jobs run through its dispatcher.
package unnamed

import com.usercentrics.sdk.v2.consent.data.SaveConsentsData

class ConsentsSaver(val logger: Logger, val dispatcher: Dispatcher) {
    val saved: MutableList<SaveConsentsData> = ArrayList()

    fun interface Dispatcher {
        fun dispatch(job: Any)
    }
}

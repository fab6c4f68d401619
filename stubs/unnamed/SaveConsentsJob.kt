// Stands in for the consent SDK's job that saves one set of consents.
package unnamed

import com.usercentrics.sdk.v2.consent.data.SaveConsentsData

class SaveConsentsJob(
    private val saver: ConsentsSaver,
    private val data: SaveConsentsData,
    @Suppress("unused") private val continuation: Any?,
    @Suppress("unused") private val label: Int
) : Runnable {
    override fun run() {
        synchronized(saver.saved) { saver.saved.add(data) }
    }
}

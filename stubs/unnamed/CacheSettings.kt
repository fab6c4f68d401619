// Stands in for the analytics tracker's emitter: its settings, its current connection and the store of
// event payloads waiting to be sent.
package unnamed

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class CacheSettings(val context: Context, val uri: String) {
    val connectionRef = AtomicReference<Any?>()
    var offline = false
    var isOfflineUpdated = false
    var httpMethod = 0
    var protocol = 0
    var postPath = ""
    var client: Any? = null
    var cookieJar: Any? = null
    var timeout: Int? = null
    var tlsVersions: Any? = null
    var bufferOption = 0
    val isRunning = AtomicBoolean(false)
    var emitRange = 0
    var getLimit = 0L
    var postLimit = 0L
    var poolSize = 0
    val retryCodes = AtomicReference<Map<Int, Boolean>>(HashMap())
    var anonymise = false
    var requestHeaders: Map<String, String>? = null
    val retryFailed = AtomicBoolean(true)
    var maxQueueSize = 0
    var maxAge = 0L
    var queueName = "Emitter"
    val events = ArrayList<PayloadBuilder>()

    fun setConnection(connection: Any?) {
        connectionRef.set(connection)
    }

    fun add(payload: PayloadBuilder) {
        synchronized(events) {
            events.add(payload)
        }
    }
}

// Stands in for the consent SDK's initialization state and its ready callbacks.
package unnamed

import android.content.Context
import com.usercentrics.sdk.UsercentricsOptions

/** The ready result and the callbacks waiting for it; each callback runs once. */
class ReadyCallbacks {
    @Volatile
    var result: Any? = null
    val callbacks = ArrayList<(Any?) -> Any?>()

    fun complete(value: Any) {
        val waiting = synchronized(this) {
            result = value
            ArrayList(callbacks).also { callbacks.clear() }
        }
        waiting.forEach { it(value) }
    }
}

object SdkState {
    val readyCallbacks = ReadyCallbacks()

    @Volatile
    var initializing = false
    var pendingInitialization: (() -> Unit)? = null

    @Volatile
    var instance: MediationHolder? = null
        private set

    /**
     * The ready result is a Result of the SDK instance, or of a Failure with the SdkException when
     * the options have no settings id. A request queued meanwhile runs after.
     */
    fun initialize(context: Context, options: UsercentricsOptions) {
        initializing = true
        val result = if (options.a.isNullOrBlank()) {
            Result(Failure(SdkException("No settings id", null)))
        } else {
            Result(MediationHolder(context, options).also { instance = it })
        }
        initializing = false
        readyCallbacks.complete(result)
        pendingInitialization?.let {
            pendingInitialization = null
            it()
        }
    }
}

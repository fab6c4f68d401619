// Stands in for the consent SDK's delivery of a mediation result to the app's listener.
package unnamed

import com.usercentrics.sdk.mediation.data.MediationResultPayload

class PayloadTask(private val payload: MediationResultPayload, @Suppress("unused") private val kind: Int) : Runnable {
    override fun run() {
        listener?.invoke(payload)
    }

    companion object {
        @JvmField
        var listener: ((MediationResultPayload) -> Unit)? = null
    }
}

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A session whose end runs [onFinish]; finishing may suspend until that has run.
 */
class SessionCoordinator(private val onFinish: suspend () -> Unit) {
    companion object {
        /** Runs the session's end for completion; COROUTINE_SUSPENDED while it is still running. */
        @JvmStatic
        fun finish(session: SessionCoordinator, completion: Continuation<Any?>): Any? =
            session.onFinish.startCoroutineUninterceptedOrReturn(completion)
    }
}

/*
 * Each constructor fills exactly one of onFinish and lazyResource and leaves the other null. Both
 * resource and finish use !!, so calling the one that belongs to the other kind throws
 * NullPointerException.
 */
package unnamed

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Sessions under one name. Made with an end, a session whose end runs [onFinish]; finishing may
 * suspend until that has run. Made with a resource, the crash reporter's session coordinator: its
 * event queue and the lazily made resource.
 */
class SessionCoordinator private constructor(private val onFinish: (suspend () -> Unit)?, private val lazyResource: Lazy<Any?>?) {
    constructor(onFinish: suspend () -> Unit) : this(onFinish, null)

    constructor(resource: Lazy<Any?>) : this(null, resource)

    /**
     * A lock-free concurrent queue, so threads may add and take events without synchronizing.
     */
    val events: Queue<Any> = ConcurrentLinkedQueue()

    val resource: Lazy<Any?>
        get() = lazyResource!!

    companion object {
        /** Runs the session's end for completion; COROUTINE_SUSPENDED while it is still running. */
        @JvmStatic
        fun finish(session: SessionCoordinator, completion: Continuation<Any?>): Any? =
            session.onFinish!!.startCoroutineUninterceptedOrReturn(completion)
    }
}

/*
 * Wraps a suspend block so Java can run it through a static call.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A scope that runs its [block] and yields the block's value.
 */
class FlowScope(private val block: suspend () -> Any?) {
    /**
     * The block starts without interception, so it runs at once on the caller's thread until its
     * first suspension.
     */
    companion object {
        /** Runs the scope's block for completion; COROUTINE_SUSPENDED while it is still running. */
        @JvmStatic
        fun execute(scope: FlowScope, completion: Continuation<Any?>): Any? =
            scope.block.startCoroutineUninterceptedOrReturn(completion)
    }
}

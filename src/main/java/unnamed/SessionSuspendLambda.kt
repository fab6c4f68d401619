/*
 * Coroutine body for two suspending callbacks, selected by payloadType: 0 awaits
 * SessionCoordinator.finish on the stored coordinator and yields Unit, and 1 awaits
 * FlowScope.execute on the scope passed as the first argument and yields its result. invoke builds
 * a fresh instance bound to the caller's continuation and then starts it through invokeSuspend.
 * There, label tells a first run (0) from a resume after suspension (1), and any other label
 * raises an error.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspending three-argument lambda: [payloadType] 0 finishes a [SessionCoordinator],
 * 1 runs a [FlowScope].
 */
class SessionSuspendLambda : SuspendLambdaBase, Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    val payloadType: Int

    @JvmField
    var payload: Any? = null

    constructor(session: SessionCoordinator, completion: Continuation<Any?>?) : super(3, completion) {
        payloadType = 0
        payload = session
    }

    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        payloadType = 1
    }

    /**
     * Each call builds a fresh instance bound to the given continuation, so label starts at 0. For
     * payloadType 0 the first argument is ignored and the stored coordinator is used.
     */
    override fun invoke(session: Any?, handler: Any?, completion: Any?): Any? {
        return when (payloadType) {
            0 -> SessionSuspendLambda(payload as SessionCoordinator, completion as Continuation<Any?>?).invokeSuspend(Unit)
            else -> {
                val scope = session as FlowScope
                val lambda = SessionSuspendLambda(3, completion as Continuation<Any?>?)
                lambda.payload = scope
                lambda.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(event: Any?): Any? {
        when (payloadType) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(event)
                } else {
                    ResultUtils.throwOnFailure(event)
                    val session = payload as SessionCoordinator
                    label = 1
                    // When finish suspends, COROUTINE_SUSPENDED is returned, and the later resume
                    // re-enters with label 1, which only checks the result for failure.
                    if (SessionCoordinator.finish(session, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            else -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(event)
                        return event
                    }
                    error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwOnFailure(event)
                val scope = payload as FlowScope
                label = 1
                return FlowScope.execute(scope, this)
            }
        }
    }
}

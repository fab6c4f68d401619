/*
 * The body runs only through resumeWith, which calls invokeSuspend and passes each finished
 * outcome on to completion, so a chain of continuations ends by each one resuming the continuation
 * that called it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.FunctionBase

/**
 * Base of a compiled suspend lambda: the continuation of its own body, which also tells the
 * lambda's arity (its parameters plus the continuation).
 */
abstract class SuspendLambdaBase(private val lambdaArity: Int, @JvmField val completion: Continuation<Any?>?) :
    Continuation<Any?>, FunctionBase<Any?> {
    override val arity: Int
        get() = lambdaArity

    override val context: CoroutineContext
        get() = completion!!.context

    /**
     * Runs the body again with result (a failure comes as a [Failure]) and hands its value, or
     * what it threw, to the completion unless it suspended once more.
     */
    final override fun resumeWith(result: kotlin.Result<Any?>) {
        val outcome = try {
            // A failed result is wrapped in Failure instead of being thrown, so the body decides
            // how to handle it; a successful result passes its value as it is.
            val value = invokeSuspend(result.exceptionOrNull()?.let(::Failure) ?: result.getOrNull())
            // Suspending again means the body will resume this continuation later, so completion
            // must not be resumed now.
            if (value === COROUTINE_SUSPENDED) {
                return
            }
            kotlin.Result.success(value)
        } catch (error: Throwable) {
            // Anything the body throws becomes a failed result for completion instead of escaping
            // to the caller.
            kotlin.Result.failure(error)
        }
        // context and resumeWith both need completion; a null completion throws
        // NullPointerException.
        completion!!.resumeWith(outcome)
    }

    protected abstract fun invokeSuspend(result: Any?): Any?
}

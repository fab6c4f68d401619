/*
 * Subclasses supply invokeSuspend, which runs the function body. The context comes from the
 * completion, so the whole chain shares one context.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Base of a suspend function's continuation: resumeWith runs invokeSuspend again and hands its
 * result, or what it threw, to the completion unless it suspended once more.
 */
public abstract class ContinuationCallback implements Continuation<Object> {
    public final Continuation<Object> completion;

    @SuppressWarnings("unchecked")
    public ContinuationCallback(Continuation completion) {
        this.completion = completion;
    }

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            // A suspended result means invokeSuspend has arranged its own later resumption, so
            // completion must not be resumed now.
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable error) {
            // The error becomes a failed Result, so completion learns of the failure instead of
            // the throw escaping resumeWith.
            outcome = ResultKt.createFailure(error);
        }
        completion.resumeWith(outcome);
    }

    protected abstract Object invokeSuspend(Object result);
}

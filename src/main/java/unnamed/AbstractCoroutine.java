/*
 * Base for a coroutine that is both its own job and its own continuation. The constructor links it
 * under the parent context's job and builds its context with itself added. startCoroutine then
 * runs a block in one of four start modes with this object as the completion. resumeWith feeds the
 * block's final result into the job's completion state, and handleResult later sends a failure to
 * onCancelled and any other value to onSuccess, both empty hooks for subclasses.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletionHandlerException;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public abstract class AbstractCoroutine extends JobCore implements Continuation, CoroutineScope {
   public final CoroutineContext context;

   /**
    * The parent job is looked up and linked before the context field is assigned, so the link to
    * the parent exists before this coroutine's own context does.
    */
   public AbstractCoroutine(CoroutineContext parentContext, boolean initParentJob) {
      super(initParentJob);
      this.initParentJob((JobHandle)parentContext.get(JobKey.INSTANCE));
      // The context handed to the started block is the parent context with this coroutine added as
      // an element.
      this.context = parentContext.plus(this);
   }

   public final void handleException(CompletionHandlerException exception) {
      CoroutineExceptionHandlerKt.handleCoroutineException(this.context, exception);
   }

   public final void handleResult(Object result) {
      if (result instanceof CompletedWithError) {
         CompletedWithError failed = (CompletedWithError)result;
         Throwable cause = failed.cause;
         // The HANDLED counter is read through its updater; any nonzero value reports the failure
         // to onCancelled as already handled.
         this.onCancelled(CompletedWithError.HANDLED.get(failed) != 0, cause);
         return;
      }

      this.onSuccess(result);
   }

   public final String getCancellationMessage() {
      String name = this.getClass().getSimpleName();
      StringBuilder builder = new StringBuilder();
      builder.append(name);
      builder.append(" was cancelled");
      return builder.toString();
   }

   public final CoroutineContext getContext() {
      return this.context;
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.context;
   }

   public void onCancelled(boolean handled, Throwable cause) {
   }

   public void onSuccess(Object value) {
   }

   /**
    * A failed Result is turned into an unhandled CompletedWithError before completion, so the
    * completion logic sees a CompletedWithError and not the Result failure wrapper.
    */
   public final void resumeWith(Object result) {
      Throwable failure = Result.exceptionOrNull(result);
      if (failure != null) {
         result = new CompletedWithError(false, failure);
      }

      Object state = this.makeCompletingOnce(result);
      // While children are still running, completion waits for them and afterResume is not called
      // from this path.
      if (state == JobStates.WAITING_CHILDREN) {
         return;
      }

      this.afterResume(state);
   }

   /**
    * Ordinal 0 starts the block cancellably, 1 starts nothing here, 2 creates the coroutine,
    * intercepts it and resumes it with Unit, and 3 runs the block at once on the calling thread;
    * any other ordinal is an assertion failure.
    */
   public final void startCoroutine(CoroutineStart start, AbstractCoroutine receiver, Function2 block) {
      int ordinal = start.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal != 3) {
                  TypedDispatcher.throwAssertionFailure();
                  return;
               }
               Object outcome;
               try {
                  CoroutineContext coroutineContext = this.context;
                  // The coroutine's thread context is installed for the direct call and restored
                  // in finally, even when the block throws.
                  Object previous = ThreadContextUtil.update(coroutineContext, null);
                  try {
                     // Blocks that are not ContinuationCallback instances go through the library
                     // wrapper; ContinuationCallback blocks are checked for two parameters and
                     // invoked directly.
                     if (!(block instanceof ContinuationCallback)) {
                        outcome = IntrinsicsKt.wrapWithContinuationImpl(block, receiver, this);
                     } else {
                        TypeCasts.checkFunctionArity(2, block);
                        outcome = block.invoke(receiver, this);
                     }
                  } finally {
                     ThreadContextUtil.restore(coroutineContext, previous);
                  }
               } catch (Throwable error) {
                  this.resumeWith(new Failure(error));
                  return;
               }
               // A suspended block resumes this continuation later by itself, so only an immediate
               // value is delivered here.
               if (outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                  this.resumeWith(outcome);
                  return;
               }
            } else {
               Continuation continuation = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, this));
               continuation.resumeWith(Unit.INSTANCE);
            }
         }
         return;
      }
      CoroutineLaunchUtil.startCancellable(block, receiver, this);
   }
}

/*
 * Tests AbstractCoroutine's start and completion rules using Recorder, which logs each success
 * value or cancellation cause. The run helper starts a fresh active Recorder in the given start
 * mode, with the coroutine itself as the block's receiver, and returns the first recorded outcome,
 * or null if there is none. ThreeArgBlock reports a wrong arity, to show how a block of the wrong
 * shape is rejected.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
import kotlinx.coroutines.CoroutineStart;
import org.junit.Test;

public class AbstractCoroutineTest {
    static final class Recorder extends AbstractCoroutine {
        final List<Object> seen = new ArrayList<>();

        Recorder(boolean active) {
            // The flag is passed on as the coroutine's active state, which changes how cancel
            // behaves.
            super(EmptyCoroutineContext.INSTANCE, active);
        }

        @Override
        public void onSuccess(Object value) {
            seen.add(value);
        }

        @Override
        public void onCancelled(boolean handled, Throwable cause) {
            seen.add(cause);
        }
    }

    /** A compiled-lambda block that claims three parameters. */
    static final class ThreeArgBlock extends ContinuationCallback implements Function2<Object, Object, Object>, FunctionBase<Object> {
        ThreeArgBlock() {
            // Passes null as the completion; the block is never resumed through it.
            super(null);
        }

        @Override
        protected Object invokeSuspend(Object result) {
            return result;
        }

        @Override
        public Object invoke(Object receiver, Object completion) {
            return "never";
        }

        @Override
        public int getArity() {
            // Arity 3 fails the two-argument check, so starting it raises ClassCastException
            // without invoke ever running.
            return 3;
        }
    }

    private Object run(CoroutineStart start, Function2 block) {
        Recorder coroutine = new Recorder(true);
        coroutine.startCoroutine(start, coroutine, block);
        // Null when nothing was recorded, as for a LAZY start.
        return coroutine.seen.isEmpty() ? null : coroutine.seen.get(0);
    }

    @Test
    public void eachStartModeCompletesWithTheBlocksValue() {
        Function2<Object, Object, Object> value = (receiver, completion) -> "v";
        assertEquals("v", run(CoroutineStart.DEFAULT, value));
        assertEquals("v", run(CoroutineStart.ATOMIC, value));
        assertEquals("v", run(CoroutineStart.UNDISPATCHED, value));
        // LAZY does not run the block until the coroutine is started, so nothing completes.
        assertNull(run(CoroutineStart.LAZY, value));
    }

    @Test
    public void thrownErrorsAndBadArityCancelTheCoroutine() {
        Function2<Object, Object, Object> failing = (receiver, completion) -> {
            throw new IllegalStateException("boom");
        };
        // An exception thrown by the block arrives as the cancellation cause in every eager start
        // mode.
        assertTrue(run(CoroutineStart.DEFAULT, failing) instanceof IllegalStateException);
        assertTrue(run(CoroutineStart.ATOMIC, failing) instanceof IllegalStateException);
        assertTrue(run(CoroutineStart.UNDISPATCHED, failing) instanceof IllegalStateException);
        Object badArity = run(CoroutineStart.UNDISPATCHED, new ThreeArgBlock());
        assertTrue(badArity instanceof ClassCastException);
        // The message ends with Function2's class name.
        assertTrue(((Throwable) badArity).getMessage().endsWith("kotlin.jvm.functions.Function2"));
    }

    @Test
    public void completesOnceAndCancelOverridesTheValue() {
        Recorder done = new Recorder(true);
        done.resumeWith("done");
        assertEquals("done", done.seen.get(0));
        try {
            // A second completion is refused with IllegalStateException.
            done.resumeWith("again");
            fail();
        } catch (IllegalStateException expected) {
        }
        Recorder notStarted = new Recorder(false);
        // A coroutine that is not active completes at once on cancel, with a CancellationException
        // naming its class.
        notStarted.cancel(null);
        assertEquals("Recorder was cancelled", ((CancellationException) notStarted.seen.get(0)).getMessage());
        Recorder running = new Recorder(true);
        running.cancel(null);
        // An active coroutine records nothing on cancel until it resumes; the late value is then
        // replaced by a CancellationException.
        assertTrue(running.seen.isEmpty());
        running.resumeWith("late");
        assertTrue(running.seen.get(0) instanceof CancellationException);
    }
}

/*
 * Drives coroutine plumbing by hand, without a dispatcher. done is a terminal Continuation that
 * records every result it receives in results, standing in for the caller of a suspend function.
 * The first test captures the continuation that sr2 passes down, resumes it with a value or a
 * failure, and checks what reaches done. The second test checks state handover between an inactive
 * parent job and a child job.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;

public class CoroutinePiecesTest {
    private final List<Object> results = new ArrayList<>();
    private final Continuation<Object> done = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            results.add(result);
        }
    };

    @Test
    public void continuationWrapperReentersSuspendedCallWithResultOrError() {
        List<Continuation<Object>> frames = new ArrayList<>();
        sr2 loader = new sr2((language, force, frame) -> {
            frames.add(frame);
            // Returning COROUTINE_SUSPENDED signals that the result will arrive later through
            // frame.
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        });
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), loader.a("en", false, done));
        frames.get(0).resumeWith("vendors");
        assertEquals("vendors", results.get(0));

        loader.a("en", true, done);
        // The failure is resumed as a Result failure object, not thrown.
        frames.get(1).resumeWith(ResultKt.createFailure(new IOException("offline")));
        try {
            // The IOException reaches done wrapped in VendorListException, with the original kept
            // as cause.
            ResultKt.throwOnFailure(results.get(1));
            fail();
        } catch (VendorListException expected) {
            assertTrue(expected.getCause() instanceof IOException);
        }
    }

    @Test
    public void inactiveStateHandsItsListToTheStartedJob() {
        JobCore parent = new JobCore(false) { };
        assertFalse(parent.isActive());
        JobCore child = new JobCore(true) { };
        // Attaching an active child starts the parent that was built inactive.
        child.initParentJob(parent);
        assertTrue(parent.isActive());
        // The parent cannot finish while its child runs, so it waits; completing the child then
        // completes the parent.
        assertSame(JobStates.WAITING_CHILDREN, parent.makeCompletingOnce("done"));
        child.makeCompletingOnce("child done");
        assertTrue(parent.isCompleted());
    }
}

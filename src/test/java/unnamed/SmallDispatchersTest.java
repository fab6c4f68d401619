/*
 * Checks small runtime helpers: Result telling failures from values, and its equality and text
 * form; TypeCasts rejecting read-only lists and functions of the wrong arity; and a job node that
 * can only be disposed once a job is set.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class SmallDispatchersTest {
    @Test
    public void resultSeesOwnAndStdlibFailures() {
        IOException error = new IOException("x");
        // exceptionOrNull recognises both this package's Failure and the standard library's
        // failure, and gives null for a plain value.
        assertSame(error, Result.exceptionOrNull(new Failure(error)));
        assertSame(error, Result.exceptionOrNull(ResultKt.createFailure(error)));
        assertNull(Result.exceptionOrNull("v"));
        assertEquals("Success(v)", new Result("v").toString());
        assertEquals("Failure(" + error + ")", new Result(new Failure(error)).toString());
        assertEquals(new Result(new Failure(error)), new Result(new Failure(error)));
    }

    @Test
    public void typeCastsRejectReadOnlyListsAndWrongArity() {
        try {
            TypeCasts.asMutableList(CollectionsKt.emptyList());
            fail();
        } catch (ClassCastException expected) {
            assertEquals("kotlin.collections.EmptyList cannot be cast to kotlin.collections.MutableList",
                    expected.getMessage());
            // The first stack frame is expected to be the test itself, so no TypeCasts frame is on
            // top of the trace.
            assertEquals(SmallDispatchersTest.class.getName(), expected.getStackTrace()[0].getClassName());
        }
        Function1<Object, Object> one = x -> x;
        TypeCasts.checkFunctionArity(1, one);
        try {
            TypeCasts.checkFunctionArity(2, one);
            fail();
        } catch (ClassCastException expected) {
            assertTrue(expected.getMessage().endsWith("cannot be cast to kotlin.jvm.functions.Function2"));
        }
    }

    @Test
    public void jobNodeDisposesFromItsJob() {
        AbstractJob node = new AbstractJob() { };
        try {
            // Disposing before setJob is expected to fail because the job property is still
            // uninitialised.
            node.dispose();
            fail();
        } catch (UninitializedPropertyAccessException expected) {
        }
        JobCore job = new JobCore(true) { };
        JobCore child = new JobCore(true) { };
        child.initParentJob(job);
        node.setJob(job);
        assertSame(job, node.getParent());
        assertTrue(node.toString().matches("@[0-9a-f]+\\[job@[0-9a-f]+]"));
        node.dispose();
        // child is still attached to job, so completing job once is expected to wait for children.
        assertSame(JobStates.WAITING_CHILDREN, job.makeCompletingOnce("done"));
    }
}

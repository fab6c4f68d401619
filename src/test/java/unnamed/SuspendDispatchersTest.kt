/*
 * Plain JUnit tests for hand-written coroutine state machines, run without a dispatcher. done
 * records every final Result in results, so a test can resume a suspended machine by hand and then
 * read the outcome by index. runBlocking supplies the suspend context for the first two tests. The
 * session test calls invoke directly and expects COROUTINE_SUSPENDED until it resumes the stored
 * continuation.
 */
package unnamed

import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test

class SuspendDispatchersTest {
    private val results = ArrayList<kotlin.Result<Any?>>()
    /**
     * A completion that appends each Result in order. results[0], [1] and [2] are the three
     * completions in the session test.
     */
    private val done = Continuation<Any?>(EmptyCoroutineContext) { results.add(it) }

    @Test
    fun stateUpdatesFreezeResultAndEditACopy() = runBlocking {
        val coroutine = StateUpdateCoroutine()
        val target = EditableState(linkedMapOf<Any, Any>("k" to 1), true)
        // Inside the edit block the copy is not yet frozen. The copy has the same map as the
        // target but is a different object.
        val copy = coroutine.markAsUpdatedAndApply(target) { assertFalse(it.frozen.flag.get()) }
        assertNotSame(target, copy)
        assertEquals(target.asMap(), copy.asMap())
        assertTrue(coroutine.reconstructState(copy) { it }.frozen.flag.get())
    }

    @Test
    fun deferredCallbacksReportValueErrorAndSkipCollectedReferent() = runBlocking {
        val coroutine = DeferredCallbackCoroutine()
        val seen = ArrayList<Any?>()
        coroutine.awaitAndCallback(CompletableDeferred("v"), { seen.add(it) }, { seen.add(it) }) { seen.add("finally") }
        val failed = CompletableDeferred<String>().apply { completeExceptionally(IOException("x")) }
        coroutine.awaitAndCallback(failed, { seen.add(it) }, { seen.add(it.message) })
        coroutine.awaitWeak(CompletableDeferred("w"), WeakReference(seen), { list, value -> list.add(value) })
        // A cleared weak reference makes awaitWeak skip the callback, so "gone" never reaches
        // seen.
        coroutine.awaitWeak(CompletableDeferred("gone"), WeakReference<ArrayList<Any?>>(null), { list, value -> list.add(value) })
        assertEquals(listOf("v", "finally", "x", "w"), seen)
        // scanEntries returns the given value for an empty list and null for the one-entry list
        // below.
        assertEquals("v", coroutine.scanEntries(emptyList(), "v"))
        assertNull(coroutine.scanEntries(listOf("a"), "v"))
    }

    @Test
    fun sessionLambdaFinishesSessionAndRunsScopeAcrossSuspension() {
        var resume: Continuation<Unit>? = null
        // The coordinator suspends and keeps its continuation in resume. That lets the test end
        // each session by hand, first with a value and then with an exception.
        val session = SessionSuspendLambda(SessionCoordinator { suspendCoroutine<Unit> { resume = it } }, null)
        assertTrue(TypeCasts.isFunctionOfArity(3, session))
        assertSame(COROUTINE_SUSPENDED, session.invoke(null, null, done))
        resume!!.resume(Unit)
        assertEquals(kotlin.Result.success(Unit), results[0])
        assertSame(COROUTINE_SUSPENDED, session.invoke(null, null, done))
        resume!!.resumeWithException(IOException("lost"))
        assertTrue(results[1].exceptionOrNull() is IOException)

        val scope = SessionSuspendLambda(3, null)
        assertEquals("value", scope.invoke(FlowScope { "value" }, null, done))
        // Resuming from label 2 completes done with IllegalStateException instead of running a
        // step.
        val stale = SessionSuspendLambda(3, done).apply { label = 2 }
        stale.resumeWith(kotlin.Result.success(Unit))
        assertTrue(results[2].exceptionOrNull() is IllegalStateException)
    }
}

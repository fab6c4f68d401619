/*
 * Checks that a helper built from five reflective field updaters compares-and-sets, or lazily
 * writes, the right field of a future or a waiter node. The updaters are passed in a fixed order:
 * thread, next, waiters, listeners, value. Each cas succeeds only while the field still holds the
 * expected reference, and a failed cas leaves the field as it was.
 */
package unnamed;

import static java.util.concurrent.atomic.AtomicReferenceFieldUpdater.newUpdater;
import static org.junit.Assert.*;

import org.junit.Test;

public class FutureHelperTest {
    @Test
    public void casReachesEachFieldAndFailsOnStaleExpectation() {
        // newUpdater rejects a field that is missing, not volatile or of another exact type, so a
        // renamed or retyped field fails here before any cas runs.
        AtomicFieldUpdaters helper = new AtomicFieldUpdaters(
                newUpdater(WaiterNode.class, Thread.class, "thread"),
                newUpdater(WaiterNode.class, WaiterNode.class, "next"),
                newUpdater(FutureBase.class, WaiterNode.class, "waiters"),
                newUpdater(FutureBase.class, ListenerNode.class, "listeners"),
                newUpdater(FutureBase.class, Object.class, "value"));
        FutureBase future = new FutureBase() { };
        WaiterNode waiter = new WaiterNode();
        ListenerNode listener = new ListenerNode();
        assertTrue(helper.casWaiters(future, null, waiter));
        assertTrue(helper.casListeners(future, null, listener));
        assertTrue(helper.casValue(future, null, "v"));
        assertSame(waiter, future.waiters);
        assertSame(listener, future.listeners);
        // lazySet gives no immediate ordering to other threads, but reads on the same thread see
        // the write, which is all the asserts below rely on.
        helper.lazySetThread(waiter, Thread.currentThread());
        helper.lazySetNext(waiter, waiter);
        assertSame(Thread.currentThread(), waiter.thread);
        assertSame(waiter, waiter.next);

        // Both fields are set by now, so an expected null or a fresh node is stale. The comparison
        // is by identity, so each failed cas leaves "v" and the first waiter in place.
        assertFalse(helper.casValue(future, null, "other"));
        assertFalse(helper.casWaiters(future, new WaiterNode(), null));
        assertEquals("v", future.value);
        assertSame(waiter, future.waiters);
    }
}

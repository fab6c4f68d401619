/*
 * Checks NativeHTTPClientManager's hand-off on its own. A job started on the manager runs on
 * another thread and posts itself to the manager's handler. connectionFinished then receives it
 * only at the next updateBeforeFrame, and only once. The nested Engine shadow replaces
 * connectionFinished with a recorder, which NativeHTTPConnectionTest reuses.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = NativeHttpClientManagerTest.Engine.class)
public class NativeHttpClientManagerTest {
    /** The engine's side of connectionFinished: records what it is handed. */
    @Implements(NativeHTTPClientManager.class)
    public static class Engine {
        /**
         * Static and never cleared in this class; NativeHTTPConnectionTest clears it around each
         * of its tests.
         */
        static final List<Object> handed = new CopyOnWriteArrayList<>();

        @Implementation
        protected static void connectionFinished(Object connection) {
            handed.add(connection);
        }
    }

    @Test
    public void runsAJobOnAWorkerAndHandsItOnAtTheNextFrame() throws Exception {
        NativeHTTPClientManager manager = NativeHTTPClientManager.getInstance();
        CountDownLatch ran = new CountDownLatch(1);
        // A one-element array, so the anonymous job can write back which thread ran it.
        Thread[] worker = new Thread[1];
        // ends as a connection does: itself as Message.obj to the manager's handler
        Runnable job = new Runnable() {
            public void run() {
                worker[0] = Thread.currentThread();
                Message msg = new Message();
                // The handler is given the finished job itself as the message object, the same way
                // a connection hands itself in.
                msg.obj = this;
                manager.handler.sendMessage(msg);
                ran.countDown();
            }
        };
        manager.start(job);
        // Waits up to 10 seconds for the worker to run the job.
        assertTrue(ran.await(10, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), worker[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling delivers the message, yet nothing reaches the engine before a frame.
        assertEquals(List.of(), Engine.handed);

        manager.updateBeforeFrame();
        assertEquals(List.of(job), Engine.handed);
        // A second frame hands on nothing more, so a finished job is delivered once and then
        // dropped.
        manager.updateBeforeFrame();
        assertEquals(1, Engine.handed.size());
    }
}

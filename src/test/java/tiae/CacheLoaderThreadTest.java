/*
 * Runs CacheLoaderThread against a NativeMonitor whose queryData returns null until its third
 * call, then checks how many queries the thread made and what it passed to onDataReady.
 * ProcessMonitor.state chooses the path: 0 polls until data arrives, and -1 skips querying and
 * delivers null at once.
 */
package tiae;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = CacheLoaderThreadTest.NativeMonitor.class)
public class CacheLoaderThreadTest {
    /**
     * Static because the shadowed methods are static; poll resets both before each run.
     */
    static int queries;
    static final List<String> delivered = new ArrayList<>();

    /** The runtime's process data: ready on the third query. */
    @Implements(ProcessMonitor.class)
    public static class NativeMonitor {
        @Implementation protected static String queryData() { return ++queries == 3 ? "data" : null; }
        @Implementation protected static void onDataReady(String data) { delivered.add(data); }
    }

    /** Interrupts cut each one-second wait short, so the polls run at once. */
    private static void poll(int state) throws InterruptedException {
        queries = 0;
        delivered.clear();
        ProcessMonitor.state = state;
        Thread thread = new CacheLoaderThread();
        thread.start();
        // Interrupting repeatedly with 5 ms joins wakes the thread from each sleep until it
        // finishes, so the test does not wait whole seconds.
        while (thread.isAlive()) {
            thread.interrupt();
            thread.join(5);
        }
    }

    @Test
    public void pollsUntilTheDataComes() throws Exception {
        poll(0);
        assertEquals(3, queries);
        assertEquals(Arrays.asList("data"), delivered);
    }

    @Test
    public void givesUpWithNullWhileTheMonitorIsNotReady() throws Exception {
        poll(-1);
        assertEquals(0, queries);
        assertEquals(Arrays.asList((String) null), delivered);
    }
}

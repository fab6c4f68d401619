/*
 * Checks the request counting of the page caches and the self-cancelling stats task. CacheRegistry
 * and StringTable lookups share one counter that reset returns to zero. LruPageCache counts every
 * request and reports its hits and misses in its name. PullStatsTask logs while its cache is in
 * use and cancels itself after three runs with no new use.
 */
package tiae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.lang.reflect.Constructor;
import java.util.Timer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageCacheTest {

    @Test
    public void registryCountsEveryRequestUntilReset() {
        CacheRegistry.reset();
        assertEquals("p12", CacheRegistry.getPage(12));
        assertEquals("p534", StringTable.get(534));
        CacheRegistry.getPage(12);
        // Three requests, counting StringTable's, give 3, so this count covers every request, not
        // only hits.
        assertEquals(3, CacheRegistry.cache.getHitCount());
        CacheRegistry.reset();
        assertEquals(0, CacheRegistry.cache.getHitCount());
    }

    @Test
    public void lruCountsHitsAndMisses() {
        LruPageCache cache = new LruPageCache(1);
        assertEquals("p1", cache.getPage(1));
        cache.getPage(1);
        // With capacity 1: page 1 misses, page 1 hits, page 2 misses and evicts page 1, and page 1
        // misses again, giving 1 hit, 3 misses and 4 requests.
        cache.getPage(2);
        cache.getPage(1);
        assertEquals(4, cache.getHitCount());
        assertTrue(cache.getName(), cache.getName().contains("hits=1,misses=3"));
    }

    @Test
    public void statsTaskLogsWhileUsedAndStopsAfterThreeQuietRuns() throws Exception {
        NoCachePolicy cache = new NoCachePolicy();
        // The constructor is private, so the test reaches it through reflection.
        Constructor<PullStatsTask> ctor = PullStatsTask.class.getDeclaredConstructor(PageCache.class);
        ctor.setAccessible(true);
        PullStatsTask task = ctor.newInstance(cache);
        Timer timer = new Timer(true);
        // The 60-second first delay keeps the timer from running the task during the test; the
        // runs below are direct, and scheduling only gives cancel() something to report on.
        timer.schedule(task, 60_000L, 500L);
        cache.getPage(3);
        task.run();
        assertEquals("Pull bindings NoCache", ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg);
        task.run();
        task.run();
        task.run();
        // The first run saw a request and logged; the next three saw none, so the task had already
        // cancelled itself and cancel returns false.
        assertFalse("already cancelled by its third quiet run", task.cancel());
        timer.cancel();
    }
}

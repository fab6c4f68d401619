/*
 * Drives a real ComponentActivity through Robolectric to check two internals. Destroying the
 * activity empties the view-model store and clears the context helper. The fully-drawn executor
 * runs queued work either through the main looper or on the next draw, and it unregisters its draw
 * listener after reportFullyDrawn.
 */
package androidx.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The androidx activity internals kept in the tree, run through the ComponentActivity stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCopiesTest {
    /**
     * setup() runs create, start and resume. JUnit makes a new test instance per method, so each
     * test gets a fresh resumed activity.
     */
    private final ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
    private final ComponentActivity activity = controller.get();

    @Test
    public void destroyClearsTheViewModelsAndTheContext() {
        // An entry is stored first so the later isEmpty check shows that destroy cleared
        // something.
        activity.getViewModelStore().models.put("model", new Object());
        // The helper holds the activity as its context until destroy.
        assertSame(activity, activity.mContextAwareHelper.context);
        controller.destroy();
        assertNull(activity.mContextAwareHelper.context);
        assertTrue(activity.getViewModelStore().models.isEmpty());
    }

    @Test
    public void thePendingRunnableRunsOnTheNextDraw() {
        ReportFullyDrawnExecutor executor = (ReportFullyDrawnExecutor) activity.mReportFullyDrawnExecutor;
        List<String> ran = new ArrayList<>();
        // Before a content view registers the draw listener, the runnable is posted instead.
        executor.execute(() -> ran.add("posted"));
        // Idling the main looper runs the posted runnable, which records "posted".
        shadowOf(Looper.getMainLooper()).idle();

        activity.setContentView(new View(activity));
        executor.execute(() -> ran.add("drawn"));
        ViewTreeObserver observer = activity.getWindow().getDecorView().getViewTreeObserver();
        // The draw runs the pending runnable and then clears pendingRunnable.
        observer.dispatchOnDraw();
        assertEquals(Arrays.asList("posted", "drawn"), ran);
        assertNull(executor.pendingRunnable);

        // Once the app reports it is fully drawn, the listener is removed after the next run.
        activity.reportFullyDrawn();
        executor.execute(() -> ran.add("last"));
        observer.dispatchOnDraw();
        // The removal happens through the looper, so it must idle before registered reads false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(executor.registered);
        executor.execute(() -> ran.add("not drawn"));
        // No draw runs this one. The listener is gone and the looper is not idled afterwards, so
        // ran stays at three entries.
        observer.dispatchOnDraw();
        assertEquals(Arrays.asList("posted", "drawn", "last"), ran);
    }
}

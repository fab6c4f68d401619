/*
 * Robolectric tests for camera-side helpers: an area comparator for Size lists, a quirk on/off
 * rule, and conversion from zoom ratio to linear zoom. They also cover ImageReaderWrapper in two
 * roles: a reference-counting wrapper around an ImageReaderProxy, and a builder of
 * ProcessingConfig. FakeReader stands in for the real reader, counting its own closes and the
 * closes of every image it handed out. Setting empty makes its acquire methods return null. The
 * wrapper test reads that shared state to see exactly when the underlying reader gets closed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraHelpersTest {
    /** A reader whose images count their closes; empty makes it run dry. */
    static final class FakeReader implements ImageReaderProxy {
        /**
         * closed counts reader closes and imagesClosed counts closes of any handed-out image; the
         * wrapper test compares the two to check ordering.
         */
        int closed, imagesClosed;
        boolean empty, listenerCleared;
        OnImageAvailableListener listener;

        public int getWidth() { return 640; }
        public int getHeight() { return 480; }
        public int getMaxImages() { return 2; }
        public int getImageFormat() { return 35; }
        public Surface getSurface() { return null; }
        /**
         * Each image is a fresh lambda whose close bumps the shared imagesClosed, so two images
         * each closed once give 2.
         */
        public ImageProxy acquireNextImage() { return empty ? null : () -> imagesClosed++; }
        public ImageProxy acquireLatestImage() { return acquireNextImage(); }
        public void clearOnImageAvailableListener() { listenerCleared = true; }
        public void setOnImageAvailableListener(OnImageAvailableListener l, Executor e) { listener = l; }
        public void close() { closed++; }
    }

    @Test
    public void sizesSortByAreaWithoutOverflow() {
        // 50000 by 50000 is 2,500,000,000 pixels, above Integer.MAX_VALUE. An int product would
        // wrap to a negative value and sort last in descending order. The expected order shows the
        // area is compared without that overflow; the other areas are 2,073,600 and 307,200.
        List<Size> sizes = new ArrayList<>(Arrays.asList(new Size(640, 480), new Size(50000, 50000), new Size(1920, 1080)));
        Collections.sort(sizes, new AreaComparator(true));
        assertEquals(Arrays.asList(new Size(50000, 50000), new Size(1920, 1080), new Size(640, 480)), sizes);
        Collections.sort(sizes, new AreaComparator(false));
        assertEquals(new Size(640, 480), sizes.get(0));
    }

    @Test
    public void quirkForceOnWinsElseNeedsBothFlags() {
        // Force-on is true, the first set holds String, and the second set holds String and
        // Integer.
        QuirkSettings settings = new QuirkSettings(true, new HashSet<>(Collections.singleton(String.class)),
                new HashSet<>(Arrays.asList(String.class, Integer.class)));
        // String is on with a default of false, and Integer is off with a default of true. Long,
        // in neither set, follows its default.
        assertTrue(settings.isEnabled(String.class, false));
        assertFalse(settings.isEnabled(Integer.class, true));
        assertTrue(settings.isEnabled(Long.class, true));
        assertFalse(settings.isEnabled(Long.class, false));
        // With force-on false and null sets, even a default of true gives off.
        assertFalse(new QuirkSettings(false, null, null).isEnabled(Long.class, true));
        // Null sets compare equal to empty sets.
        assertEquals(new QuirkSettings(false, null, null), new QuirkSettings(false, new HashSet(), new HashSet()));
    }

    @Test
    public void zoomResetGivesLinearZoomOfRatioOne() {
        // The maximum ratio is 4 and the minimum 0.5. The expected 0.5714 is 4/7, which linear
        // zoom measured in reciprocal ratio gives: (1/1 − 1/0.5) / (1/4 − 1/0.5) = −1 / −1.75. A
        // minimum of 1 gives 0 the same way, and a maximum of 1 gives 1.
        ZoomRatioState zoom = new ZoomRatioState(4f, 0.5f);
        zoom.resetZoom();
        assertEquals(1f, zoom.getZoomRatio(), 0f);
        assertEquals(0.5714f, zoom.getLinearZoom(), 1e-4f);
        ZoomRatioState noWide = new ZoomRatioState(4f, 1f);
        noWide.resetZoom();
        assertEquals(0f, noWide.getLinearZoom(), 0f);
        ZoomRatioState noTele = new ZoomRatioState(1f, 0.5f);
        noTele.resetZoom();
        assertEquals(1f, noTele.getLinearZoom(), 0f);
        // A minimum ratio of 2 puts ratio 1 out of range, and reset rejects it.
        assertThrows(IllegalArgumentException.class, () -> new ZoomRatioState(4f, 2f).resetZoom());
    }

    @Test
    public void readerWrapperClosesWhenLastImageIsBack() {
        FakeReader reader = new FakeReader();
        ImageReaderWrapper wrapper = new ImageReaderWrapper(reader);
        ImageReaderProxy[] told = new ImageReaderProxy[1];
        // Runnable::run delivers the callback on the calling thread, so told[0] is set before the
        // assertion. The wrapper passes itself to the listener, not the inner reader.
        wrapper.setOnImageAvailableListener(r -> told[0] = r, Runnable::run);
        reader.listener.onImageAvailable(reader);
        assertSame(wrapper, told[0]);

        ImageProxy first = wrapper.acquireNextImage();
        ImageProxy second = wrapper.acquireLatestImage();
        reader.empty = true;
        // With the reader dry, acquisition returns null, and that must not count as an outstanding
        // image.
        assertNull(wrapper.acquireNextImage());
        first.close();
        // A second close of the same image must not release it again, or the count would reach
        // zero while second is still open.
        first.close();
        // safeClose clears the listener at once but leaves the reader open while second is
        // outstanding. The reader is closed only when that last image comes back.
        wrapper.safeClose();
        assertTrue(reader.listenerCleared);
        assertEquals(0, reader.closed);
        second.close();
        assertEquals(2, reader.imagesClosed);
        assertEquals(1, reader.closed);
    }

    @Test
    public void builderCollectsCallbacksAndOptions() {
        ImageReaderWrapper builder = new ImageReaderWrapper();
        CaptureCallback callback = new CaptureCallback() { };
        // The same callback is added twice but kept once.
        builder.addCameraCaptureCallbacks(Arrays.asList(callback, callback));
        MutableTagBundle source = MutableTagBundle.create();
        source.insertOption(ImageInputOptions.INPUT_FORMAT_OPTION, 1, 35);
        builder.addImplementationOptions(source);
        builder.addImplementationOptions(source);
        ProcessingConfig config = builder.build();
        assertEquals(Collections.singletonList(callback), config.captureCallbacks);
        // A method reference views the option bundle as an ImageInputOptions, whose getInputFormat
        // reads INPUT_FORMAT_OPTION from it.
        ImageInputOptions input = config.implementationOptions::retrieveOption;
        assertEquals(35, input.getInputFormat());

        // The copy constructor seeds a builder from a built config, so building again yields the
        // same callbacks.
        ImageReaderWrapper copy = new ImageReaderWrapper(config);
        assertEquals(config.captureCallbacks, copy.build().captureCallbacks);
        copy.close();
    }
}

/*
 * Tests the game's surface view. It checks that the view is the stage, that touches reach the
 * engine scaled to the fixed surface size, that mouse hover and scroll are forwarded, and that
 * surface callbacks are reported. It also checks that touches are refused while the native
 * libraries are marked not loaded. setUp marks the libraries loaded, starts GameApp through
 * GameAppFixture and clears the recorded calls, so each test sees only its own engine calls.
 */
package com.sellerex.titan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.util.DisplayMetrics;
import android.view.InputDevice;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {EngineShadows.Game.class})
public class GL2JNISurfaceViewTest {
    private GameApp app;
    private GL2JNISurfaceView view;

    @Before
    public void setUp() {
        // A static flag, set before start so the view takes input; one test turns it off.
        TitanApplication.nativeLibrariesLoaded = true;
        app = GameAppFixture.start().get();
        EngineShadows.calls.clear();
        view = app.getView();
    }

    // Builds a touch event with its pointers side by side: pointer i has id i and sits at x + 100
    // * i, all at the same y. Two pointers at 100 give x values of 100 and 200.
    private static MotionEvent event(int action, int pointers, float x, float y) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x + 100 * i;
            coords[i].y = y;
        }
        // The touchscreen source makes the view treat the event as a touch, not a mouse event.
        return MotionEvent.obtain(0, 0, action, pointers, props, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void theSurfaceIsTheStageAndTouchesReachTheEngineScaled() {
        assertSame(view, app.findViewById(R.id.stage));
        DisplayMetrics real = new DisplayMetrics();
        app.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        // Halving the surface gives a view scale of 0.5, so coordinates reach the engine halved:
        // 100, 200 becomes 50, 100, and the second pointer's 200 becomes 100.
        app.setFixedSize(real.widthPixels / 2, real.heightPixels / 2);
        assertEquals(0.5f, view.getScaleX(), 0.01f);

        view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 1, 100, 200));
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 2, 100, 200));
        view.onTouchEvent(event(MotionEvent.ACTION_UP, 1, 100, 200));
        view.onTouchEvent(event(MotionEvent.ACTION_CANCEL, 1, 100, 200));
        // Down is recorded as type 0, move as type 2 once for each pointer, up as 1, and cancel as
        // 3 with zeros. The margins entry appears after setFixedSize, before any touch.
        assertEquals("[margins 0 0 0 0, touch 0 50 100 0, touch 2 50 100 0, touch 2 100 100 1, touch 1 50 100 0, touch 3 0 0 0]",
                EngineShadows.calls.toString());
    }

    @Test
    public void touchesBeforeTheLibraryLoadsAreNotConsumed() {
        TitanApplication.nativeLibrariesLoaded = false;
        // Returning false leaves the event unconsumed, and no engine call is recorded.
        assertFalse(view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 1, 1, 1)));
        assertTrue(EngineShadows.calls.isEmpty());
    }

    @Test
    public void mouseHoverAndScrollReachTheEngine() {
        MotionEvent hover = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 3, 4, 0);
        hover.setSource(InputDevice.SOURCE_MOUSE);
        assertTrue(view.onGenericMotionEvent(hover));
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords()};
        coords[0].setAxisValue(MotionEvent.AXIS_VSCROLL, -1f);
        MotionEvent scroll = MotionEvent.obtain(0, 0, MotionEvent.ACTION_SCROLL, 1, props, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_MOUSE, 0);
        assertTrue(view.onGenericMotionEvent(scroll));
        // The hover is recorded at 3, 4. The scroll event is reported first as a hover at its
        // pointer position 0, 0, then as the horizontal and vertical scroll amounts.
        assertEquals("[hover 3.0 4.0, hover 0.0 0.0, mouse 0.0 -1.0]", EngineShadows.calls.toString());
    }

    @Test
    public void surfaceCallbacksReachTheEngine() {
        view.surfaceCreated(view.getHolder());
        view.surfaceChanged(view.getHolder(), 0, 10, 10);
        view.surfaceDestroyed(view.getHolder());
        // The changed entry carries the view's own width and height, not the 10 by 10 passed in.
        // After the destroyed callback, the view's holder field is null.
        assertEquals("[created, changed " + view.getWidth() + " " + view.getHeight() + ", destroyed]", EngineShadows.calls.toString());
        assertNull(view.holder);
    }
}

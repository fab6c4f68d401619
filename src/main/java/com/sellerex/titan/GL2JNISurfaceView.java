/*
 * Turns Android surface, touch and pointer input for this view into calls to the native GameApp
 * entry points, forwarding each only once the native library is loaded. setFixedSize sets the
 * surface's buffer size and keeps the ratio between that buffer and the physical display in
 * scaleFactorX and scaleFactorY. Touch coordinates and the size reported in surfaceChanged are
 * multiplied by those factors, so native code works in buffer pixels rather than screen pixels.
 * The SurfaceHolder callbacks registered in the constructor drive the surface create, change and
 * destroy calls.
 */
package com.sellerex.titan;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.HashSet;

import tiae.IntegrityCheck;

import unnamed.LayoutChangeListener;

public class GL2JNISurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public static class TouchInfo {
        public int idx;
        public int uniqueId;

        public TouchInfo(int idx, int uniqueId) {
            this.idx = idx;
            this.uniqueId = uniqueId;
        }
    }

    /**
     * Carries one touch to nOnTouchEvent as a type code, buffer-scaled x and y, and the Android
     * pointer id.
     */
    public static class TouchEvent {

        public static final int TYPE_DOWN   = 0;
        public static final int TYPE_UP     = 0;
        public static final int TYPE_MOVE   = 0;
        public static final int TYPE_CANCEL = 0;

        public int type;
        public int x;
        public int y;
        public int id;

        static {
            IntegrityCheck.register(TouchEvent.class, 19);
        }
    }

    public SurfaceHolder holder;
    /**
     * Ratio of fixed buffer size to real display size; they stay 1.0 until setFixedSize is called
     * with positive dimensions.
     */
    public float scaleFactorX = 1.0f;
    public float scaleFactorY = 1.0f;
    public boolean inMultiWindowMode = false;
    /**
     * Set when multi-window or picture-in-picture mode ends; nothing in this class clears them
     * again.
     */
    public boolean pendingMultiWindowExit = false;
    public boolean inPictureInPictureMode = false;
    public boolean pendingPipExit = false;
    /**
     * Holds slot numbers 0 through 9, filled in the constructor.
     */
    public final HashSet<Integer> pointerSlots;

    /**
     * Overrides View.getScaleX to report the buffer-to-display ratio instead of the view's
     * transform scale.
     */
    @Override
    public float getScaleX() {
        return scaleFactorX;
    }

    @Override
    public float getScaleY() {
        return scaleFactorY;
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Joystick moves are consumed without being forwarded; other joystick actions return false
        // so they are not treated as handled.
        if (event.isFromSource(InputDevice.SOURCE_JOYSTICK)) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    int eventHistorySize = event.getHistorySize();
                    for (int historicalIndex = 0; historicalIndex < eventHistorySize; historicalIndex++) {
                        // historical samples are not read
                    }
                    return true;
                default:
                    return false;
            }
        }

        if (event.isFromSource(InputDevice.SOURCE_CLASS_POINTER)) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_HOVER_EXIT:
                case MotionEvent.ACTION_HOVER_MOVE:
                case MotionEvent.ACTION_HOVER_ENTER:
                    // Each hover action reports only the pointer position.
                    GameApp.nOnMouseHoverEvent(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_SCROLL:
                    // Scroll first updates the pointer position, then sends the horizontal and
                    // vertical scroll axes.
                    GameApp.nOnMouseHoverEvent(event.getX(), event.getY());
                    GameApp.nOnMouseEvent(event.getAxisValue(MotionEvent.AXIS_HSCROLL), event.getAxisValue(MotionEvent.AXIS_VSCROLL));
                    break;
                default:
                    return false;
            }

            return true;
        }

        return super.onGenericMotionEvent(event);
    }

    public void onMultiWindowModeChanged(boolean inMultiWindowMode, Configuration newConfig) {
        this.inMultiWindowMode = inMultiWindowMode;
        if (!inMultiWindowMode) {
            pendingMultiWindowExit = true;
        }
    }

    public void onPictureInPictureModeChanged(boolean inPictureInPictureMode, Configuration newConfig) {
        this.inPictureInPictureMode = inPictureInPictureMode;
        if (!inPictureInPictureMode) {
            pendingPipExit = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning false here means the view does not take the gesture, so the touch goes
        // unhandled until the library is loaded.
        if(!GameApp.isNativeLibraryLoaded()) {
            return false;
        }

        TouchEvent te = new TouchEvent();

        // The action index picks out the pointer that went down or up; its pointer id stays stable
        // for the whole gesture.
        int idx = event.getActionIndex();
        int action = event.getActionMasked();
        int uniqueId = event.getPointerId(idx);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                te.type = TouchEvent.TYPE_DOWN;
                te.x = (int) (event.getX(idx) * scaleFactorX);
                te.y = (int) (event.getY(idx) * scaleFactorY);
                te.id = uniqueId;
                break;

            case MotionEvent.ACTION_MOVE:
                // A move event holds every active pointer, so each pointer's position is sent as
                // its own type-2 event.
                for (int i = 0; i < event.getPointerCount(); i++) {
                    TouchEvent moveEvent = new TouchEvent();
                    moveEvent.type = 2;
                    moveEvent.id = event.getPointerId(i);
                    moveEvent.x = (int) (event.getX(i) * scaleFactorX);
                    moveEvent.y = (int) (event.getY(i) * scaleFactorY);
                    GameApp.nOnTouchEvent(moveEvent.type, moveEvent.x, moveEvent.y, moveEvent.id);
                    // Clearing te stops the shared forwarding below from sending one more event
                    // after the per-pointer ones.
                    te = null;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                te.type = 1;
                te.x = (int) (event.getX(idx) * scaleFactorX);
                te.y = (int) (event.getY(idx) * scaleFactorY);
                te.id = uniqueId;
                break;

            case MotionEvent.ACTION_CANCEL:
                // Cancel sends type 3 with x, y and id left at 0.
                te.type = 3;
                break;

            default:
                te = null;
        }

        if (te != null) {
            GameApp.nOnTouchEvent(te.type, te.x, te.y, te.id);
        }

        return true;
    }

    public GL2JNISurfaceView(Context context) {
        super(context);
        setId(R.id.stage);
        // Registering this view as callback is what makes the surfaceCreated, surfaceChanged and
        // surfaceDestroyed methods run.
        getHolder().addCallback(this);
        pointerSlots = new HashSet<>(10);

        // Pre-fill ten pointer slots
        for (int i = 0; i < 10; i++) {
            pointerSlots.add(i);
        }

        addOnLayoutChangeListener(new LayoutChangeListener(this, 0));
    }

    public void setFixedSize(int width, int height) {
        // Zero or negative sizes leave both the buffer and the scale factors unchanged.
        if (width > 0 && height > 0) {
            Display display = GameApp.getInstance().getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();

            display.getRealMetrics(displayMetrics);
            getHolder().setFixedSize(width, height);

            // For example, a 1280-wide buffer on a 1920-pixel display gives 0.6667, so a touch at
            // x=960 reaches native code as 640.
            scaleFactorX = ((float) width) / displayMetrics.widthPixels;
            scaleFactorY = ((float) height) / displayMetrics.heightPixels;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        if(GameApp.isNativeLibraryLoaded()) {
            GameApp.nOnSurfaceCreated(holder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.holder = holder;
        // Uses the view's own size scaled to buffer pixels rather than the width and height
        // arguments: a 1920x1080 view at 0.6667 reports 1280x720.
        final int scaledWidth = (int) (getWidth() * scaleFactorX);
        final int scaledHeight = (int) (getHeight() * scaleFactorY);
        if(GameApp.isNativeLibraryLoaded()) {
            GameApp.nOnSurfaceChanged(holder.getSurface(), scaledWidth, scaledHeight);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The field is cleared first, but the parameter holder still supplies the surface passed
        // to native code.
        this.holder = null;
        if(GameApp.isNativeLibraryLoaded()) {
            GameApp.nOnSurfaceDestroyed(holder.getSurface());
        }
    }
}

/*
 * Only kind 1 is handled, and it returns the detector's answer, so a touch counts as consumed
 * exactly when the detector says it does. Any other kind throws IllegalStateException on the first
 * touch, not when the listener is made.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener chosen by kind: kind 1 hands a view's touches to a gesture detector.
 */
public final class TouchListenerImpl implements View.OnTouchListener {
    private final Object target;
    private final int kind;

    public TouchListenerImpl(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 1:
                return ((GestureDetector) target).onTouchEvent(event);
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}

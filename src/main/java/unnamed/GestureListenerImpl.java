/*
 * Only single taps are handled; all other gestures keep the base class's defaults, which return
 * false.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.sellerex.titan.TitanWebView;

/**
 * Gestures on a content view, reported to a web view: a single tap is a click on the web view.
 */
public final class GestureListenerImpl extends GestureDetector.SimpleOnGestureListener {
    private final TitanWebView webView;

    public GestureListenerImpl(TitanWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The result of performClick tells the detector whether the tap was handled.
        return webView.performClick();
    }
}

/*
 * Wraps a View.AccessibilityDelegate so that each of the ten overridden accessibility callbacks is
 * handled by a native method of this class, which receives the callback's arguments plus the
 * wrapped delegate as its last parameter. Whether the wrapped delegate is consulted at all is left
 * to native code; the Java side only forwards calls and returns native results to the framework
 * unchanged. The static initializer must finish loading the library and registering the natives
 * before any callback can run.
 */
package tiae;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

public class AccessibilityDelegateWrapper extends View.AccessibilityDelegate {

    /**
     * Delegate given at construction; final, passed as the last argument of every native call, and
     * nothing here checks it for null.
     */
    private final View.AccessibilityDelegate delegate;

    static {
        // Loads the library first, because the registration call that follows is itself a native
        // method.
        NativeLoader.ensureLoaded();
        // Binds this class's native methods; the number is passed through as given.
        NativeRegistrar.a(AccessibilityDelegateWrapper.class, 27693);
    }

    public AccessibilityDelegateWrapper(View.AccessibilityDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(View view, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        a(view, info, extraDataKey, arguments, delegate);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return a(host, event, delegate);
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
        return a(host, delegate);
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        b(host, event, delegate);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        a(host, info, delegate);
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        c(host, event, delegate);
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return a(host, child, event, delegate);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return a(host, action, args, delegate);
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        a(host, eventType, delegate);
    }

    @Override
    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        d(host, event, delegate);
    }

    /**
     * The natives reuse the short names a, b, c and d and resolve by parameter list; four
     * callbacks take (View, AccessibilityEvent, delegate) and Java cannot overload on return type
     * alone, so those four need the distinct names a, b, c and d.
     */
    public native void a(View view, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments, View.AccessibilityDelegate delegate);

    public native boolean a(View host, AccessibilityEvent event, View.AccessibilityDelegate delegate);

    public native AccessibilityNodeProvider a(View host, View.AccessibilityDelegate delegate);

    public native void b(View host, AccessibilityEvent event, View.AccessibilityDelegate delegate);

    public native void a(View host, AccessibilityNodeInfo info, View.AccessibilityDelegate delegate);

    public native void c(View host, AccessibilityEvent event, View.AccessibilityDelegate delegate);

    public native boolean a(ViewGroup host, View child, AccessibilityEvent event, View.AccessibilityDelegate delegate);

    public native boolean a(View host, int action, Bundle args, View.AccessibilityDelegate delegate);

    public native void a(View host, int eventType, View.AccessibilityDelegate delegate);

    public native void d(View host, AccessibilityEvent event, View.AccessibilityDelegate delegate);
}

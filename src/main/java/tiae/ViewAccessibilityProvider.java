/*
 * Each AccessibilityNodeProvider query is forwarded with its arguments to an instance native, and
 * the native result goes straight back to the framework. The natives share the name a except
 * findFocus's b, because a native a(int) already exists with the same parameter list.
 */
package tiae;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class ViewAccessibilityProvider extends AccessibilityNodeProvider {

    /**
     * Final and never read by Java code here; the instance natives receive this object and can
     * reach it.
     */
    private final View view;

    static {
        NativeLoader.ensureLoaded();
        NativeRegistrar.a(ViewAccessibilityProvider.class, 26642);
    }

    ViewAccessibilityProvider(View view) {
        this.view = view;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return a(virtualViewId);
    }

    @Override
    public List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        return a(text, virtualViewId);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        return b(focus);
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return a(virtualViewId, action, arguments);
    }

    public native AccessibilityNodeInfo a(int virtualViewId);

    public native boolean a(int virtualViewId, int action, Bundle arguments);

    public native List a(String text, int virtualViewId);

    public native AccessibilityNodeInfo b(int focus);
}

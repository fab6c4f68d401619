/*
 * Forwards the two terminal navigation events to the web view it was built with; every other event
 * code returns at once without touching it.
 */
package unnamed;

import android.os.Bundle;

import com.sellerex.titan.ScExternalWebView;

/**
 * The browser tab's navigation events for an external web view, with the Custom Tabs callback's
 * event codes. A finished or failed page ends the load's timeout and reaches the engine.
 */
public final class NavigationListener {
    public static final int NAVIGATION_FINISHED = 2;
    public static final int NAVIGATION_FAILED = 3;

    public final ScExternalWebView webView;

    public NavigationListener(ScExternalWebView webView) {
        this.webView = webView;
    }

    public void onNavigationEvent(int navigationEvent, Bundle extras) {
        if (navigationEvent != NAVIGATION_FINISHED && navigationEvent != NAVIGATION_FAILED) {
            return;
        }
        ScExternalWebView webView = this.webView;
        ConnectionHelper helper = webView.connectionHelper;
        // Without a connection helper the URL handed on is null and no loaded flag is set.
        String url = helper != null ? helper.url : null;
        if (helper != null) {
            // loaded ends true only for a finished page; a failed one resets it to false.
            helper.loaded = navigationEvent == NAVIGATION_FINISHED;
        }
        // The timeout is cancelled before either callback, so it is stopped whichever way the page
        // ended.
        webView.cancelTimeout();
        if (navigationEvent == NAVIGATION_FINISHED) {
            webView.onPageFinished(url);
        } else {
            webView.onPageFailed(url);
        }
    }
}

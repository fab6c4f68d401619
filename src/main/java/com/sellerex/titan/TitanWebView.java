/*
 * A WebView whose chrome client shows a page's full-screen view over the whole activity. The view
 * and its callback are static, so only one full-screen view exists across all instances. Showing a
 * new one hides the old one first. hideCustomView clears that state before removing the view and
 * notifying the page, so a call that re-enters finds nothing left to hide.
 */
package com.sellerex.titan;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The game's web view. A page's full-screen view (a video, say) is shown over the activity until
 * the page or the back key hides it.
 */
public class TitanWebView extends WebView {
    /**
     * Static, so the back key can check isInCustomView without a web view at hand.
     */
    private static View customView;
    private static WebChromeClient.CustomViewCallback customViewCallback;
    /** The view that holds this web view on screen, or null. */
    public View contentView;
    /** The window's soft input mode from before the web view showed, put back when it hides. */
    public int savedSoftInputMode;

    public TitanWebView(final Activity activity) {
        super(activity);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Hides any earlier view first, so its page is told and the view leaves the
                // screen.
                hideCustomView();
                customView = view;
                customViewCallback = callback;
                // Fills the activity, covering the game and the web view.
                activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
    }

    public static boolean isInCustomView() {
        return customView != null;
    }

    public static void hideCustomView() {
        View view = customView;
        WebChromeClient.CustomViewCallback callback = customViewCallback;
        // Cleared before the callback runs, so an onHideCustomView reached from it does nothing.
        customView = null;
        customViewCallback = null;
        // Removes the view only from the layout that actually holds it.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (callback != null) {
            callback.onCustomViewHidden();
        }
    }

    public WebView getWebView() {
        return this;
    }

    /**
     * The page client, with the handlers (object members, each ending in a comma) that the page's
     * message bridge gets.
     */
    public static class TitanWebViewClient extends WebViewClient {
        public final String handlers;

        public TitanWebViewClient(String handlers) {
            this.handlers = handlers;
        }
    }
}

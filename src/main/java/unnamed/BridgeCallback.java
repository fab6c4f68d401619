/*
 * evaluateJavascript hands back the script's result as JSON, so a true boolean arrives as the
 * string "true". Anything else, including "false" or "null", runs the kind 14 task at once on the
 * callback's thread.
 */
package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.sellerex.titan.TitanWebView;

/**
 * Takes the page's answer to the bridge probe: a page without the message bridge gets it, with the
 * client's handlers.
 */
public final class BridgeCallback implements ValueCallback<String> {
    private final TitanWebView.TitanWebViewClient client;
    private final WebView webView;

    public BridgeCallback(TitanWebView.TitanWebViewClient client, WebView webView) {
        this.client = client;
        this.webView = webView;
    }

    @Override
    public void onReceiveValue(String value) {
        if (!"true".equals(value)) {
            new MultiTaskRunnable(14, webView, client.handlers).run();
        }
    }
}

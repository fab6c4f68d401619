/*
 * Only the view is fixed; url starts null and loaded starts false until set, with no
 * synchronization around either.
 */
package unnamed;

import com.sellerex.titan.ScExternalWebView;

/**
 * The page an external web view is loading, and whether it has finished loading.
 */
public final class ConnectionHelper {
    public final ScExternalWebView webView;
    public String url;
    public boolean loaded;

    public ConnectionHelper(ScExternalWebView webView) {
        this.webView = webView;
    }
}

/*
 * Ties the external web view's navigation listener to the lifetime of the Custom Tabs service
 * binding. Android calls onServiceConnected when the binding comes up and onServiceDisconnected
 * when it is lost. The connection sets or clears the listener field on the shared web view object.
 * The application context is only stored through its setter.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.sellerex.titan.ScExternalWebView;

/**
 * The external web view's connection to the browser's Custom Tabs service. While it is connected,
 * the web view has a navigation listener for the tab's page events.
 */
public class WebViewServiceConnection implements ServiceConnection {
    public final ScExternalWebView webView;
    public Context applicationContext;

    public WebViewServiceConnection(ScExternalWebView webView) {
        this.webView = webView;
    }

    public void setApplicationContext(Context context) {
        applicationContext = context;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // A new listener is built on every connect, so a reconnect replaces any earlier one rather
        // than reusing it.
        webView.navigationListener = new NavigationListener(webView);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Clearing the field means code reading navigationListener must handle null whenever the
        // service is not bound.
        webView.navigationListener = null;
    }
}

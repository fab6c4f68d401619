package unnamed;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.ScExternalWebView;

/**
 * A task on a target with a payload, chosen by kind. Kind 19 is an external web view's load
 * timeout (target the web view, payload the URL): unless the page has loaded by then, the engine
 * is told that it failed.
 */
public class PushTokenTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;
    public final boolean flag;

    public PushTokenTask(Object target, Object payload, int kind, boolean flag) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
                ConnectionHelper helper = ((ScExternalWebView) target).connectionHelper;
                if (helper == null || !helper.loaded) {
                    GameApp.getInstance().runOnView(new MultiTaskRunnable(7, this, payload));
                }
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}

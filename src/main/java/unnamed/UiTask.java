/*
 * Runs one piece of UI-thread work picked by kind. For kind 20 it gives the support-chat bridge a
 * fresh HashMap built from the stored map; any other kind does nothing.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Work run on the UI thread; kind 20 hands a support-chat push to the support-chat SDK.
 */
public final class UiTask implements Runnable {
    private final Map data;
    private final int kind;

    public UiTask(Map data, int kind) {
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 20) {
            // The new HashMap is a shallow copy, so keys later added to or removed from data do
            // not reach the handler. A null data throws NullPointerException here.
            HelpshiftBridge.handlePush(new HashMap(data));
        }
    }
}

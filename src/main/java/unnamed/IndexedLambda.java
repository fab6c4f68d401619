/*
 * It carries a kind number but has one behaviour: it declines every system navigator pop.
 */
package unnamed;

import com.sellerex.id.FlutterPanelPlatformPlugin;

/**
 * An indexed callback class; kind 19 is the account panel's platform delegate. It handles no
 * navigator pop itself, so a pop closes the panel as it does with no delegate.
 */
public final class IndexedLambda implements FlutterPanelPlatformPlugin.PlatformPluginDelegate {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean popSystemNavigator() {
        // False means the pop is not handled here, which leaves it to the plugin's default path.
        return false;
    }
}

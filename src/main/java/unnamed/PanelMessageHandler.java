/*
 * Adapter that the Flutter platform channel calls for each system message from the panel. Every
 * method passes its argument unchanged to the plugin it was built with and returns the plugin's
 * answer where the interface expects one, so all behaviour lives in FlutterPanelPlatformPlugin.
 * All but vibrateHapticFeedback go through the plugin's static invoke helpers, which take the
 * plugin as their first argument; the handler keeps no other state.
 */
package unnamed;

import com.sellerex.id.FlutterPanelPlatformPlugin;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

import java.util.List;

/**
 * The account panel's platform message handler: each message goes to its forwarder on the
 * panel's platform plugin.
 */
public final class PanelMessageHandler implements PlatformChannel.PlatformMessageHandler {
    private final FlutterPanelPlatformPlugin plugin;

    public PanelMessageHandler(FlutterPanelPlatformPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void playSystemSound(PlatformChannel.SoundType soundType) {
        FlutterPanelPlatformPlugin.invokePlaySystemSound(plugin, soundType);
    }

    @Override
    public void vibrateHapticFeedback(PlatformChannel.HapticFeedbackType feedbackType) {
        plugin.vibrateHapticFeedback(feedbackType);
    }

    @Override
    public void setPreferredOrientations(int androidOrientation) {
        // The orientation int is passed through with no mapping or range check here.
        FlutterPanelPlatformPlugin.invokeSetSystemChromePreferredOrientations(plugin, androidOrientation);
    }

    @Override
    public void setApplicationSwitcherDescription(PlatformChannel.AppSwitcherDescription description) {
        FlutterPanelPlatformPlugin.invokeSetSystemChromeApplicationSwitcherDescription(plugin, description);
    }

    @Override
    public void showSystemOverlays(List<PlatformChannel.SystemUiOverlay> overlays) {
        // The overlay list is handed on as the same object, not copied.
        FlutterPanelPlatformPlugin.invokeSetSystemChromeEnabledSystemUIOverlays(plugin, overlays);
    }

    @Override
    public void showSystemUiMode(PlatformChannel.SystemUiMode mode) {
        FlutterPanelPlatformPlugin.invokeSetSystemChromeEnabledSystemUIMode(plugin, mode);
    }

    @Override
    public void setSystemUiChangeListener() {
        FlutterPanelPlatformPlugin.invokeSetSystemChromeChangeListener(plugin);
    }

    @Override
    public void restoreSystemUiOverlays() {
        FlutterPanelPlatformPlugin.invokeRestoreSystemChromeSystemUIOverlays(plugin);
    }

    @Override
    public void setSystemUiOverlayStyle(PlatformChannel.SystemChromeStyle systemUiOverlayStyle) {
        FlutterPanelPlatformPlugin.invokeSetSystemChromeSystemUIOverlayStyle(plugin, systemUiOverlayStyle);
    }

    @Override
    public void popSystemNavigator() {
        FlutterPanelPlatformPlugin.invokePopSystemNavigator(plugin);
    }

    @Override
    public CharSequence getClipboardData(PlatformChannel.ClipboardContentFormat format) {
        // The requested format is not checked here; whatever the plugin returns goes back to the
        // channel.
        return FlutterPanelPlatformPlugin.invokeGetClipboardData(plugin, format);
    }

    @Override
    public void setClipboardData(String text) {
        FlutterPanelPlatformPlugin.invokeSetClipboardData(plugin, text);
    }

    @Override
    public boolean clipboardHasStrings() {
        // The answer comes solely from the plugin; this method adds no caching.
        return FlutterPanelPlatformPlugin.invokeClipboardHasStrings(plugin);
    }

    @Override
    public void share(String text) {
        // The text is passed on as given, null included.
        FlutterPanelPlatformPlugin.invokeShare(plugin, text);
    }
}

package io.flutter.embedding.engine.systemchannels;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for Flutter's PlatformChannel: serves the framework's "flutter/platform" calls
 * (clipboard, sounds, haptics, system chrome, navigator pop, share) through the handler set on it.
 * Enum arguments come as Dart's "Type.valueName" strings.
 */
public class PlatformChannel {
    private static final String[] ORIENTATIONS = {
            "DeviceOrientation.portraitUp", "DeviceOrientation.landscapeLeft",
            "DeviceOrientation.portraitDown", "DeviceOrientation.landscapeRight" };

    public final MethodChannel channel;
    private PlatformMessageHandler platformMessageHandler;

    public PlatformChannel(DartExecutor dartExecutor) {
        // Calls here are coded with the standard method codec, so arguments arrive as List, Map
        // and String; Flutter's platform channel uses the JSON method codec and hands JSONArray
        // and JSONObject instead.
        channel = new MethodChannel(dartExecutor.getBinaryMessenger(), "flutter/platform");
        channel.setMethodCallHandler(this::onMethodCall);
    }

    public void setPlatformMessageHandler(PlatformMessageHandler platformMessageHandler) {
        this.platformMessageHandler = platformMessageHandler;
    }

    private void onMethodCall(MethodCall call, MethodChannel.Result result) {
        PlatformMessageHandler handler = platformMessageHandler;
        if (handler == null) {
            result.notImplemented();
            return;
        }
        Object args = call.arguments;
        try {
            switch (call.method) {
                case "SystemSound.play":
                    handler.playSystemSound(decode(SoundType.class, (String) args));
                    break;
                case "HapticFeedback.vibrate":
                    handler.vibrateHapticFeedback(args == null ? HapticFeedbackType.STANDARD : decode(HapticFeedbackType.class, (String) args));
                    break;
                case "SystemChrome.setPreferredOrientations": {
                    int orientations = 0;
                    for (Object orientation : (List<?>) args) {
                        // The handler gets the raw bit set, one bit per array index (portraitUp 1,
                        // landscapeLeft 2, portraitDown 4, landscapeRight 8), where Flutter's
                        // channel turns the set into an ActivityInfo screen orientation constant.
                        orientations |= 1 << java.util.Arrays.asList(ORIENTATIONS).indexOf(orientation);
                    }
                    handler.setPreferredOrientations(orientations);
                    break;
                }
                case "SystemChrome.setApplicationSwitcherDescription":
                    handler.setApplicationSwitcherDescription(new AppSwitcherDescription(
                            call.<Integer>argument("primaryColor"), call.<String>argument("label")));
                    break;
                case "SystemChrome.setEnabledSystemUIOverlays": {
                    List<SystemUiOverlay> overlays = new ArrayList<>();
                    for (Object overlay : (List<?>) args) {
                        overlays.add(decode(SystemUiOverlay.class, (String) overlay));
                    }
                    handler.showSystemOverlays(overlays);
                    break;
                }
                case "SystemChrome.setEnabledSystemUIMode":
                    handler.showSystemUiMode(decode(SystemUiMode.class, (String) args));
                    break;
                case "SystemChrome.setSystemUIChangeListener":
                    handler.setSystemUiChangeListener();
                    break;
                case "SystemChrome.restoreSystemUIOverlays":
                    handler.restoreSystemUiOverlays();
                    break;
                case "SystemChrome.setSystemUIOverlayStyle":
                    handler.setSystemUiOverlayStyle(new SystemChromeStyle((Map<?, ?>) args));
                    break;
                case "SystemNavigator.pop":
                    handler.popSystemNavigator();
                    break;
                case "Clipboard.getData": {
                    ClipboardContentFormat format = args == null ? null : ClipboardContentFormat.fromValue((String) args);
                    CharSequence text = handler.getClipboardData(format);
                    result.success(text == null ? null : Collections.singletonMap("text", text.toString()));
                    return;
                }
                case "Clipboard.setData":
                    handler.setClipboardData(call.<String>argument("text"));
                    break;
                case "Clipboard.hasStrings":
                    result.success(Collections.singletonMap("value", handler.clipboardHasStrings()));
                    return;
                case "Share.invoke":
                    handler.share((String) args);
                    break;
                default:
                    result.notImplemented();
                    return;
            }
            result.success(null);
        } catch (RuntimeException e) {
            result.error("error", e.getMessage(), null);
        }
    }

    /** "HapticFeedbackType.lightImpact" gives LIGHT_IMPACT. */
    private static <E extends Enum<E>> E decode(Class<E> type, String encoded) {
        String name = encoded.substring(encoded.indexOf('.') + 1);
        return Enum.valueOf(type, name.replaceAll("([A-Z])", "_$1").toUpperCase(Locale.ROOT));
    }

    public interface PlatformMessageHandler {
        void playSystemSound(SoundType soundType);

        void vibrateHapticFeedback(HapticFeedbackType feedbackType);

        void setPreferredOrientations(int androidOrientation);

        void setApplicationSwitcherDescription(AppSwitcherDescription description);

        void showSystemOverlays(List<SystemUiOverlay> overlays);

        void showSystemUiMode(SystemUiMode mode);

        void setSystemUiChangeListener();

        void restoreSystemUiOverlays();

        void setSystemUiOverlayStyle(SystemChromeStyle systemUiOverlayStyle);

        void popSystemNavigator();

        CharSequence getClipboardData(ClipboardContentFormat format);

        void setClipboardData(String text);

        boolean clipboardHasStrings();

        void share(String text);
    }

    public enum ClipboardContentFormat {
        PLAIN_TEXT("text/plain");

        private final String encodedName;

        ClipboardContentFormat(String encodedName) {
            this.encodedName = encodedName;
        }

        static ClipboardContentFormat fromValue(String encodedName) {
            for (ClipboardContentFormat format : values()) {
                if (format.encodedName.equals(encodedName)) {
                    return format;
                }
            }
            throw new IllegalArgumentException("No such ClipboardContentFormat: " + encodedName);
        }
    }

    public enum SoundType { CLICK, ALERT }

    public enum HapticFeedbackType { STANDARD, LIGHT_IMPACT, MEDIUM_IMPACT, HEAVY_IMPACT, SELECTION_CLICK }

    public enum SystemUiOverlay { TOP, BOTTOM }

    public enum SystemUiMode { LEAN_BACK, IMMERSIVE, IMMERSIVE_STICKY, EDGE_TO_EDGE }

    public static class AppSwitcherDescription {
        public final int color;
        public final String label;

        public AppSwitcherDescription(Integer color, String label) {
            this.color = color == null ? 0 : color;
            this.label = label;
        }
    }

    /** The overlay style as Dart sent it (bar colours and brightness by name). */
    public static class SystemChromeStyle {
        /**
         * The raw map is kept here; Flutter's SystemChromeStyle decodes it into typed bar colour
         * and brightness fields.
         */
        public final Map<?, ?> values;

        public SystemChromeStyle(Map<?, ?> values) {
            this.values = values;
        }
    }
}

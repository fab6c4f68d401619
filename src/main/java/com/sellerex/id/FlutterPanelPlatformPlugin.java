/*
 * Answers Flutter platform-channel requests for a FlutterPanel: clipboard, click sounds, sharing
 * text, haptics and popping the navigator. The constructor registers a PanelMessageHandler as the
 * channel's handler, and destroy clears that registration. The static invoke methods forward to
 * the private implementations, giving code outside the class a route to them. System chrome
 * requests (orientations, overlays, UI mode, switcher description, change listener) are accepted
 * but do nothing. Popping the navigator asks the optional delegate first and destroys the whole
 * panel when there is no delegate or it declines.
 */
package com.sellerex.id;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.view.HapticFeedbackConstants;
import android.view.SoundEffectConstants;

import io.flutter.Log;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;

import java.io.IOException;
import java.util.List;

import unnamed.PanelMessageHandler;

public class FlutterPanelPlatformPlugin
{
  private static final String TAG = "ViewPlatformPlugin";
  private final PlatformChannel platformChannel;
  private final FlutterPanel view;
  /**
   * Field initializers run before the constructor body, so the handler already exists when the
   * constructor registers it.
   */
  final PlatformChannel.PlatformMessageHandler mPlatformMessageHandler = new PanelMessageHandler(this);
  private final FlutterPanelPlatformPlugin.PlatformPluginDelegate platformPluginDelegate;

  /**
   * Has no delegate, so every navigator pop destroys the panel.
   */
  public FlutterPanelPlatformPlugin(FlutterPanel view, PlatformChannel platformChannel)
  {
    this(view, platformChannel, null);
  }

  /**
   * The invoke methods are static bridges: each passes its arguments to the matching private
   * method on the given plugin.
   */
  public static boolean invokeClipboardHasStrings(FlutterPanelPlatformPlugin plugin)
  {
    return plugin.clipboardHasStrings();
  }

  public static CharSequence invokeGetClipboardData(FlutterPanelPlatformPlugin plugin, PlatformChannel.ClipboardContentFormat format)
  {
    return plugin.getClipboardData(format);
  }

  public static void invokePlaySystemSound(FlutterPanelPlatformPlugin plugin, PlatformChannel.SoundType soundType)
  {
    plugin.playSystemSound(soundType);
  }

  public static void invokePopSystemNavigator(FlutterPanelPlatformPlugin plugin)
  {
    plugin.popSystemNavigator();
  }

  public static void invokeRestoreSystemChromeSystemUIOverlays(FlutterPanelPlatformPlugin plugin)
  {
    plugin.restoreSystemChromeSystemUIOverlays();
  }

  public static void invokeSetClipboardData(FlutterPanelPlatformPlugin plugin, String text)
  {
    plugin.setClipboardData(text);
  }

  public static void invokeSetSystemChromeApplicationSwitcherDescription(FlutterPanelPlatformPlugin plugin, PlatformChannel.AppSwitcherDescription description)
  {
    plugin.setSystemChromeApplicationSwitcherDescription(description);
  }

  public static void invokeSetSystemChromeChangeListener(FlutterPanelPlatformPlugin plugin)
  {
    plugin.setSystemChromeChangeListener();
  }

  public static void invokeSetSystemChromeEnabledSystemUIMode(FlutterPanelPlatformPlugin plugin, PlatformChannel.SystemUiMode mode)
  {
    plugin.setSystemChromeEnabledSystemUIMode(mode);
  }

  public static void invokeSetSystemChromeEnabledSystemUIOverlays(FlutterPanelPlatformPlugin plugin, List overlays)
  {
    plugin.setSystemChromeEnabledSystemUIOverlays(overlays);
  }

  public static void invokeSetSystemChromePreferredOrientations(FlutterPanelPlatformPlugin plugin, int orientations)
  {
    plugin.setSystemChromePreferredOrientations(orientations);
  }

  public static void invokeSetSystemChromeSystemUIOverlayStyle(FlutterPanelPlatformPlugin plugin, PlatformChannel.SystemChromeStyle style)
  {
    plugin.setSystemChromeSystemUIOverlayStyle(style);
  }

  public static void invokeShare(FlutterPanelPlatformPlugin plugin, String text)
  {
    plugin.share(text);
  }

  /**
   * True only when the primary clip's description lists a text MIME type; a missing clip or a null
   * description gives false.
   */
  private boolean clipboardHasStrings()
  {
    ClipboardManager clipboard = (ClipboardManager) this.view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    if (!clipboard.hasPrimaryClip()) {
      return false;
    } else {
      ClipDescription description = clipboard.getPrimaryClipDescription();
      return description == null ? false : description.hasMimeType("text/*");
    }
  }

  /**
   * Serves only plain text or an unspecified format, and reads only the first clip item. Any other
   * format, a missing clip, a permission failure or an I/O failure all return null.
   */
  private CharSequence getClipboardData(PlatformChannel.ClipboardContentFormat format)
  {
    ClipboardManager clipboard = (ClipboardManager) this.view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    if (!clipboard.hasPrimaryClip()) {
      return null;
    } else {
      try {
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null) {
          return null;
        } else if (format == null || format == PlatformChannel.ClipboardContentFormat.PLAIN_TEXT) {
          ClipData.Item item = clip.getItemAt(0);
          Uri uri = item.getUri();
          // For URI items, opening a text-typed descriptor makes a missing permission or
          // unreadable content throw here. The catches below turn that into null.
          if (uri != null) {
            ContentResolver resolver = this.view.getContext().getContentResolver();
            try (AssetFileDescriptor probe = resolver.openTypedAssetFileDescriptor(uri, "text/*", null)) {
              // Opened only to learn whether a text form exists, and closed again.
            }
          }

          // coerceToText returns the item's text, or else a text form of its URI or intent.
          return item.coerceToText(this.view.getContext());
        } else {
          return null;
        }
      } catch (SecurityException e) {
        Log.w(TAG, "Attempted to get clipboard data that requires additional permission(s).\nSee the exception details for which permission(s) are required, and consider adding them to your Android Manifest as described in:\nhttps://developer.android.com/guide/topics/permissions/overview", e);
        return null;
      } catch (IOException e) {
        return null;
      }
    }
  }

  private void playSystemSound(PlatformChannel.SoundType soundType)
  {
    // Only CLICK produces a sound; other sound types are ignored.
    if (soundType == PlatformChannel.SoundType.CLICK) {
      this.view.playSoundEffect(SoundEffectConstants.CLICK);
    }
  }

  private void popSystemNavigator()
  {
    // A delegate that returns true has handled the pop. Otherwise the panel itself is destroyed,
    // closing its window.
    if (this.platformPluginDelegate == null || !this.platformPluginDelegate.popSystemNavigator()) {
      this.view.destroy();
    }
  }

  private void restoreSystemChromeSystemUIOverlays()
  {
    this.updateSystemUiOverlays();
  }

  private void setClipboardData(String text)
  {
    // Always uses the same fixed label; only the text varies.
    ClipData clip = ClipData.newPlainText("text label?", text);
    ClipboardManager clipboard = (ClipboardManager) this.view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    clipboard.setPrimaryClip(clip);
  }

  /**
   * This and the following system chrome handlers are empty, so those requests have no effect.
   */
  private void setSystemChromeApplicationSwitcherDescription(PlatformChannel.AppSwitcherDescription description)
  {
  }

  private void setSystemChromeChangeListener()
  {
  }

  private void setSystemChromeEnabledSystemUIMode(PlatformChannel.SystemUiMode mode)
  {
  }

  private void setSystemChromeEnabledSystemUIOverlays(List<PlatformChannel.SystemUiOverlay> overlays)
  {
  }

  private void setSystemChromePreferredOrientations(int orientations)
  {
  }

  private void setSystemChromeSystemUIOverlayStyle(PlatformChannel.SystemChromeStyle style)
  {
  }

  /**
   * Sends the text through the system chooser with no title. The panel's context is the activity
   * it was built with, so the chooser starts from that activity.
   */
  private void share(String text)
  {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT, text);
    Intent chooser = Intent.createChooser(intent, null);
    this.view.getContext().startActivity(chooser);
  }

  public FlutterPanelPlatformPlugin(FlutterPanel view, PlatformChannel platformChannel, FlutterPanelPlatformPlugin.PlatformPluginDelegate platformPluginDelegate)
  {
    this.view = view;
    this.platformChannel = platformChannel;
    // Registering here means the plugin takes channel messages as soon as it is built;
    // FlutterPanel builds it before the view attaches to the engine.
    platformChannel.setPlatformMessageHandler(this.mPlatformMessageHandler);
    this.platformPluginDelegate = platformPluginDelegate;
  }

  /**
   * Empty, so restoreSystemChromeSystemUIOverlays has no visible effect.
   */
  public void updateSystemUiOverlays()
  {
  }

  /**
   * Maps each Flutter feedback type to a view haptic constant; for example LIGHT_IMPACT plays
   * VIRTUAL_KEY. Unlisted types do nothing, and a null type throws NullPointerException from the
   * switch.
   */
  public void vibrateHapticFeedback(PlatformChannel.HapticFeedbackType feedbackType)
  {
    switch (feedbackType) {
      case STANDARD:
        this.view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        return;
      case LIGHT_IMPACT:
        this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        return;
      case MEDIUM_IMPACT:
        this.view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        return;
      case HEAVY_IMPACT:
        this.view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
        return;
      case SELECTION_CLICK:
        this.view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
        return;
      default:
        return;
    }
  }

  public void destroy()
  {
    // Clears the handler so channel messages stop reaching this plugin once the panel detaches.
    this.platformChannel.setPlatformMessageHandler(null);
  }

  /**
   * popSystemNavigator returns true when the delegate handled the pop itself.
   */
  public interface PlatformPluginDelegate
  {
    boolean popSystemNavigator();
  }
}

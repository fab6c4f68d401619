/*
 * Shows a Flutter view in its own translucent application-panel window above an activity. Input
 * outside the configured hit regions goes back to that activity, so the screen underneath stays
 * usable. The constructor routes platform messages to a FlutterPanelPlatformPlugin and installs a
 * custom text input plugin in both the platform views controller and the FlutterView, then adds
 * the panel to the window manager. Hit regions arrive normalized through setHitTestRects and are
 * scaled to pixels whenever they or the panel size change. Attach and detach report resume and
 * pause to FlutterSupport, and destroy removes the window and reports destruction.
 */
package com.sellerex.id;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import io.flutter.embedding.android.FlutterTextureView;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.plugin.editing.CustomTextInputPlugin;
import io.sentry.android.core.SentryLogcatAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.CutoutHelper;
import unnamed.IndexedLambda;

public class FlutterPanel extends FrameLayout
{
  private static final String TAG = "FlutterPanel";
  /**
   * Fractions of the panel's width and height, kept so the pixel rects can be rebuilt on every
   * size change.
   */
  private final List<RectF> hitTestRectsNormalized = new ArrayList<>();
  /**
   * Pixel rects derived from the normalized list; hitTest reads only these.
   */
  private final List<RectF> hitTestRects = new ArrayList<>();
  private final Activity activity;
  private final FlutterEngine engine;
  private final FlutterPanelPlatformPlugin platformPlugin;
  private final FlutterSupport flutterSupport;
  private final FlutterView view;

  public FlutterPanel(final Activity activity, final FlutterEngine engine, FlutterSupport flutterSupport)
  {
    super(activity);

    this.activity = activity;
    this.engine = engine;
    this.flutterSupport = flutterSupport;

    PlatformChannel platformChannel = engine.getPlatformChannel();
    FlutterPanelPlatformPlugin.PlatformPluginDelegate delegate = new IndexedLambda(19);
    platformPlugin = new FlutterPanelPlatformPlugin(this, platformChannel, delegate);

    FlutterTextureView textureView = new FlutterTextureView(activity);
    textureView.setOpaque(false); // before passing to FlutterView constructor
    view = new FlutterView(activity, textureView);

    view.attachToFlutterEngine(engine);


    // The same plugin instance is handed to the controller below and injected into the view.
    CustomTextInputPlugin textPlugin = new CustomTextInputPlugin(view, engine.getTextInputChannel(), engine.getScribeChannel(), engine.getPlatformViewsController(), engine.getPlatformViewsController2());


    // Swaps the controller's text input plugin: the old one is detached before the custom one is
    // attached.
    engine.getPlatformViewsController().detachTextInputPlugin();
    engine.getPlatformViewsController().attachTextInputPlugin(textPlugin);


      // Replaces the FlutterView's own text input plugin by reflection. If the field is missing or
      // inaccessible, the exception is swallowed and the view keeps its default plugin.
      try {
          Field f = FlutterView.class.getDeclaredField("textInputPlugin");
          f.setAccessible(true);
          f.set(view, textPlugin);
      } catch (NoSuchFieldException e) {
      } catch (IllegalAccessException e) {
      }

    addView(this.view, generateLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)));

    WindowManager wm = activity.getWindowManager();
    // FLAG_NOT_TOUCH_MODAL passes touches outside this window to the windows behind it. The
    // translucent format and the non-opaque texture let the activity show through.
    WindowManager.LayoutParams wlp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
    wlp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    wlp.gravity = Gravity.TOP | Gravity.START;
    // Cutout modes exist only from API 28, so older devices skip this.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      CutoutHelper.applyAlwaysMode(wlp);
    }
    // Adding the window attaches the panel, which triggers onAttachedToWindow and so
    // onPanelResumed.
    wm.addView(this, wlp);

    setSystemUiVisibility(view, activity);
  }

  /**
   * Always returns true.
   */
  public static boolean isAllowed()
  {
    return alwaysTrue();
  }

  /**
   * True when the event point lies inside any pixel rect. With no rects set, every event counts as
   * a miss and goes to the activity.
   */
  private boolean hitTest(MotionEvent event)
  {
    float x = event.getX();
    float y = event.getY();

    for (RectF rect : hitTestRects) {
      if (rect.contains(x, y)) {
        return true;
      }
    }
    return false;
  }

  private static boolean alwaysTrue()
  {
    return true;
  }

  public static void setSystemUiVisibility(View view, Activity activity)
  {
    // ORs the layout flags into the decor view's current flags, so existing flags are kept while
    // content is laid out behind the system bars.
    int visibility = activity.getWindow().getDecorView().getWindowSystemUiVisibility();
    int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    visibility = visibility | flags;
    view.setSystemUiVisibility(visibility);
  }

  /**
   * Example: the normalized rect (0.5, 0, 1, 0.25) on a 1080x1920 panel becomes (540, 0, 1080,
   * 480).
   */
  private void updateHitTestRects(int width, int height)
  {
    hitTestRects.clear();
    for (RectF rectN : hitTestRectsNormalized) {
      RectF rect = new RectF(rectN.left * width,
          rectN.top * height,
          rectN.right * width,
          rectN.bottom * height);
      hitTestRects.add(rect);
    }
  }

  /**
   * A failed detach is logged, not thrown. removeViewImmediate detaches synchronously, so
   * onDetachedFromWindow runs before onPanelDestroyed is reported.
   */
  public void destroy()
  {
    try {
      view.detachFromFlutterEngine();
    } catch (Exception e) {
      SentryLogcatAdapter.e(TAG, "detachFromFlutterEngine failed", e);
    }
    WindowManager wm = activity.getWindowManager();
    wm.removeViewImmediate(this);
    flutterSupport.onPanelDestroyed(this);
  }

  @Override
  public boolean dispatchGenericMotionEvent(MotionEvent event)
  {
    // Events that miss every hit rect go straight to the activity instead of the Flutter view.
    if (!hitTest(event)) {
      return activity.dispatchGenericMotionEvent(event);
    }
    return super.dispatchGenericMotionEvent(event);
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event)
  {
    // If no child consumes the key, event.dispatch calls this panel's onKeyDown and onKeyUp with
    // the dispatcher state. startTracking and isTracking need that state to work.
    if (super.dispatchKeyEvent(event)) {
      return true;
    } else {
      KeyEvent.DispatcherState state = getKeyDispatcherState();
      return event.dispatch(this, state, this);
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    if (!hitTest(event)) {
      return activity.dispatchTouchEvent(event);
    }
    return super.dispatchTouchEvent(event);
  }

  @Override
  public boolean dispatchTrackballEvent(MotionEvent event)
  {
    if (!hitTest(event)) {
      return activity.dispatchTrackballEvent(event);
    }
    return super.dispatchTrackballEvent(event);
  }

  @Override
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    flutterSupport.onPanelResumed(activity);
  }

  public void onBackPressed()
  {
    NavigationChannel navigationChannel = engine.getNavigationChannel();
    navigationChannel.popRoute();
  }

  /**
   * Clears the platform channel handler, detaches the engine and reports pause to FlutterSupport.
   */
  @Override
  public void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    platformPlugin.destroy();
    view.detachFromFlutterEngine();
    flutterSupport.onPanelPaused(activity);
  }

  /**
   * Tracks Back and Escape presses so onKeyUp can tell that the press started here.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
      case KeyEvent.KEYCODE_ESCAPE:
        event.startTracking();
        return true;
      default:
        return false;
    }
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event)
  {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
      case KeyEvent.KEYCODE_ESCAPE:
        // Only a tracked, uncanceled release pops a Flutter route. Other cases fall through and
        // return false.
        if (event.isTracking() && !event.isCanceled()) {
          onBackPressed();
          return true;
        }
    }

    return false;
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh)
  {
    super.onSizeChanged(w, h, oldw, oldh);
    updateHitTestRects(w, h);
  }

  /**
   * Reads the flat array in groups of four: left, top, right, bottom. For length 10 the loop runs
   * at i=0 and i=4 and stops at i=8 because 11 is not below 10, so two rects result and the
   * trailing two values are ignored. Before layout, width and height are zero, so every rect is
   * zero-sized until onSizeChanged rescales them.
   */
  public void setHitTestRects(float[] rects)
  {
    hitTestRectsNormalized.clear();
    for (int i = 0; i + 3 < rects.length; i += 4) {
      RectF rect = new RectF(rects[i],
          rects[i + 1],
          rects[i + 2],
          rects[i + 3]);
      hitTestRectsNormalized.add(rect);
    }
    updateHitTestRects(getWidth(), getHeight());
  }
}

/*
 * Hosts the game inside one Android activity. It drives a native engine through static native
 * methods, forwarding lifecycle, input, surface, display and notification events to it, and it
 * offers static helpers that the engine calls back through currentInstance. onCreate must run
 * first, because it sets currentInstance, the AlarmManager, the preference stores and the GL view
 * that most other methods dereference. Local notifications live in two parallel in-memory vectors
 * while the app runs. onStop hands the future ones to AlarmManager and saves them as JSON, and the
 * next onStart cancels those alarms again. Key-value data is written to two SecurePreferences
 * stores and backed up through BackupManager.
 */
package com.sellerex.titan;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.backup.BackupManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.os.Vibrator;
import android.service.notification.StatusBarNotification;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import org.fmod.FMOD;
import org.json.JSONArray;
import org.json.JSONObject;

import tiae.CacheRegistry;
import tiae.IntegrityCheck;
import tiae.WindowFlags;

import unnamed.ActiveNotifications;
import unnamed.BackgroundWorker;
import unnamed.CaptureRequestBuilder;
import unnamed.CallbackRunnable;
import unnamed.CutoutHelper;
import unnamed.DisplayChangeListener;
import unnamed.ExternalStorage;
import unnamed.FileToPathFunction;
import unnamed.InsetsListener;
import unnamed.IntActionRunnable;
import unnamed.NotificationManagerAccess;
import unnamed.NotificationStatus;
import unnamed.PushValueRunnable;
import unnamed.SentryLevel;
import unnamed.ActivityRunnable;
import unnamed.WorkerTask;

/**
 * Every lifecycle callback below gates its native calls on TitanApplication.nativeLibrariesLoaded.
 * A subclass chooses the notification receiver and the app-name resource through the constructors.
 */
public class GameApp extends Activity {
    /**
     * Flat carrier handed to the native notification callbacks. handleNotificationIntent fills
     * each absent string with a registry default. reportScheduled and reportDeliveryError copy
     * message, title and channelId as they are. deliveryErrorCode is only set by
     * reportDeliveryError.
     */
    public static class NotificationData {
        public int deliveryErrorCode;
        public String message;
        public String notificationId;
        public int source;
        public String title;
        public String channelId;
        public String chronosEventId;
        public String actionId;
    }

    /**
     * Lets the engine consume a back press. onBackPressed finishes the activity when this returns
     * false.
     */
    public static native boolean backButtonPressed();
    /**
     * Boots the engine from onCreate with the assets, the data and cache paths, the chosen large
     * cache directory with its free bytes, and the display size and density. Its string result
     * goes straight to PurchaseManagerGoogle.
     */
    public static native String createGameMain(AssetManager assetManager, String dataPath, String cachePath, String largeCachePath, long largeCacheFreeBytes, int displayWidth, int displayHeight, int displayDPI, float displayXDPI, float displayYDPI, int deviceCategory, String downloadPathPrefix, Activity activity);
    public static native void deinit();
    public static native void dialogDismissed(int dialogId, int buttonId);
    public static native void setDeviceVerificationResult(boolean verified, boolean basicIntegrity, String error);
    public static native int getAllowedScreenRotations();
    public static native void handleDeeplinkURL(String url);
    public static native void handleObservation(int code);
    public static native boolean isScreenResizeSupported();
    public static native void logDebuggerException(String exception);

    public static native void nOnActivityResult(int requestCode, int resultCode, Intent data);
    public static native void nOnAppStart();
    public static native void nOnAppStop();
    public static native void nOnApplicationCreate();
    public static native void nOnConfigurationChanged(Configuration configuration);
    public static native void nOnCreate();
    public static native void nOnDestroy();
    public static native void nOnDisplayAdded(int displayId);
    public static native void nOnDisplayChanged(int displayId);
    public static native void nOnDisplayRemoved(int displayId);
    public static native void nOnKeyDownEvent(int keyCode, int unicodeChar);
    public static native void nOnKeyRemap(long identifier, int[] bindings, int[] remappedKeys, String seq);
    public static native void nOnKeyUpEvent(int keyCode, int unicodeChar);
    public static native void nOnMouseEvent(float x, float y);
    public static native void nOnMouseHoverEvent(float x, float y);
    public static native void nOnPause();
    public static native void nOnRestart();
    public static native void nOnResume();
    public static native void nOnStart();
    public static native void nOnStop();
    public static native void nOnSurfaceChanged(Surface surface, int width, int height);
    public static native void nOnSurfaceCreated(Surface surface);
    public static native void nOnSurfaceDestroyed(Surface surface);
    public static native void nOnTouchEvent(int action, int x, int y, int pointerId);
    public static native void nOnTrimMemory(int level);
    public static native void nOnWindowFocusChanged(boolean hasFocus);
    public static native void nRunFromUiThread(long callback);
    private static native void notificationCanceled(NotificationData notificationData);
    private static native void notificationDelivered(NotificationData notificationData);
    private static native void notificationReceived(NotificationData notificationData);
    private static native void notificationReceivedOnly(NotificationData notificationData);
    private static native void notificationScheduled(NotificationData notificationData);

    /**
     * Set in onCreate and never cleared here. Many static helpers dereference it without a null
     * check, so they must not run before the first onCreate.
     */
    public static GameApp currentInstance;
    /**
     * Seeded with the class-load time in whole seconds. If loading happens at second N, the first
     * notification gets request code N + 1. Starting from the clock keeps a new process's codes
     * above those of earlier runs, unless earlier runs made more than one notification per elapsed
     * second.
     */
    public static int notificationIdCounter;
    /**
     * Parallel to scheduledTimes: index i in each vector describes the same notification. Every
     * add, remove and clear in this class changes both vectors together while holding the lock on
     * scheduledNotifications.
     */
    public static final Vector scheduledNotifications;
    /**
     * Holds boxed Long trigger times in epoch milliseconds. onStop and
     * removeOutOfDateNotifications unbox them by index.
     */
    public static final Vector scheduledTimes;
    /**
     * Holds notifications shown while the game runs, keyed by notificationId, so a repeated id
     * replaces the earlier entry. handleResume reports the leftovers as received-only and then
     * clears the map.
     */
    public static final ConcurrentHashMap displayedNotifications;

    static {
        IntegrityCheck.verify(GameApp.class, 4);
        notificationIdCounter = (int) (System.currentTimeMillis() / 1000L);
        scheduledNotifications = new Vector();
        scheduledTimes = new Vector();
        displayedNotifications = new ConcurrentHashMap();
    }

    /**
     * Only pause and resume are forwarded to MilalorManager. The other callbacks do nothing.
     */
    public static class MilalorActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // getClass() here only forces a NullPointerException on a null activity. The callbacks
            // are registered on the Application, so they fire for every activity of the app, not
            // only GameApp.
            activity.getClass();
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activity.getClass();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            activity.getClass();
            // Because registration is app-wide, MilalorManager also sees pauses and resumes of
            // other activities.
            MilalorManager.onPause();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            activity.getClass();
            MilalorManager.onResume();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            activity.getClass();
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activity.getClass();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activity.getClass();
        }
    }

    /**
     * Receives false immediately when a store request is already pending or no store activity can
     * be started. Otherwise it is handed to a StorePageResultListener together with this activity.
     */
    public interface ShowStorePageListener {
        void onCompletion(boolean success);
    }

    /**
     * Receives permission results. onRequestPermissionsResult iterates a copy of the list, so a
     * listener may unregister itself during the call.
     */
    public interface ActivityEventListener {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /**
     * Receives every activity result, whatever its request code. Listeners are invoked from a
     * copy, so adding or removing listeners during the callback is allowed.
     */
    public interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Integer codes travel to native in NotificationData.source and are saved in the JSON written
     * by onStop. -1 marks an unknown source, which handleNotificationIntent resolves to CHRONOS or
     * SERVER.
     */
    public enum NotificationSource {
        NOT_SET(-1),
        CHRONOS(1),
        SERVER(2),
        LOCAL(3),
        SOCIAL(4);

        public final int code;

        NotificationSource(int code) {
            this.code = code;
        }

        /**
         * Decodes stored codes without throwing. Any value outside 1 to 4, such as 0 or the saved
         * default -1, yields NOT_SET.
         */
        public static NotificationSource fromCode(int code) {
            switch (code) {
                case 1:
                    return CHRONOS;
                case 2:
                    return SERVER;
                case 3:
                    return LOCAL;
                case 4:
                    return SOCIAL;
                default:
                    return NOT_SET;
            }
        }
    }

    public static native void setPushNotificationValues(int type, String key, String value);
    public static native void setSafeMargins(int top, int bottom, int left, int right);

    public static final int LOG_OUT_REASON_AUTH_EXPIRED = 0;
    public static final int LOG_OUT_REASON_LOGIN_TIMEOUT = 0;
    public static final int LOG_OUT_REASON_ANTI_ADDICTION = 0;
    public static final int LOG_OUT_REASON_UNKNOWN = 0;
    public static final int LOG_OUT_REASON_NOT_IN_WHITE_LIST = 0;
    public static final int LOG_OUT_REASON_CANCEL_QQ_AUTH = 0;
    public static final int LOG_OUT_REASON_CANCEL_WECHAT_AUTH = 0;
    public static final int LOG_OUT_REASON_DENY_WECHAT_AUTH = 0;
    public static final int LOG_OUT_REASON_USER = 0;
    public static final int LOG_OUT_REASON_SWITCH_USER = 0;
    public static final int ScreenOrientation_Portrait = 0;
    public static final int ScreenOrientation_LandscapeLeft = 0;
    public static final int ScreenOrientation_LandscapeRight = 0;
    public static final int ScreenOrientation_PortraitUpsideDown = 0;
    /**
     * Request code used by showStorePage. onActivityResult does not filter on it, so result
     * listeners use it to recognise the store result.
     */
    public static final int SHOW_STORE_PAGE_REQUEST_CODE = 990001;
    public AlarmManager alarmManager;
    /**
     * Collects stack traces from debuggerException and messages from debuggerWarning.
     * getDebuggerExceptions returns this same vector, not a copy.
     */
    public final Vector debuggerExceptions = new Vector();
    public GoogleServiceClient googleServiceClient;
    public String googlePlayClientId = "";
    /**
     * True between onStop and the next onStart. queuePushNotificationValueUpdate drops updates
     * while it is set.
     */
    public boolean stopped;
    public String appName = "this game";
    /**
     * -1 means no resource id. In that case onCreate resolves appName from a named string resource
     * instead.
     */
    public final int appNameResourceId;
    public boolean nativeInitialized;
    public Handler mainHandler;
    public SharedPreferences notificationPreferences = null;
    public PurchaseManagerGoogle purchaseManager;
    public WifiManager.WifiLock wifiLock;
    public boolean finishRequested;
    /**
     * Read by isEmulator only after joining initThread.
     */
    public boolean emulatorDetected;
    /**
     * Updated after each focus change. onStart defers its resume work while this is true.
     */
    public boolean windowFocusLost;
    /**
     * Set by onStart when the window was unfocused, and consumed by handleFocusGained.
     */
    public boolean focusGainPending;
    public GL2JNISurfaceView glView;
    public int requestedOrientation;
    public Thread initThread;
    /**
     * Broadcast receiver targeted by every notification PendingIntent. Cancelling depends on
     * rebuilding intents for this same class.
     */
    public final Class receiverClass;
    /**
     * Password is the Android ID, or the upper-cased package name. storeKeyValue writes here and
     * to keyValuePreferences, and getKeyValue falls back to this store.
     */
    public SecurePreferences securePreferences;
    /**
     * Password is derived from the package name in onCreate. getKeyValue reads this store first.
     */
    public SecurePreferences keyValuePreferences;
    /**
     * Opened only to migrate one value out of it into notificationPreferences, so it stays null
     * otherwise.
     */
    public SecurePreferences backupPreferences;
    /**
     * Created lazily by addActivityEventListener. removeActivityEventListener warns while it is
     * still null.
     */
    public Vector activityEventListeners;
    public final MilalorActivityLifecycleCallbacks lifecycleCallbacks = new MilalorActivityLifecycleCallbacks();
    public final ArrayList activityResultListeners = new ArrayList();
    /**
     * -1 means not yet chosen. setSystemUiVisibility replaces it with its default on first use.
     */
    public int systemUiFlags = -1;
    public DisplayChangeListener displayListener = null;
    public float keyboardSize;
    /**
     * Starts as NaN, which compares unequal to every float. The first visible frame in
     * beforeLogicCallback therefore always reports the keyboard size.
     */
    public float lastKeyboardSize = Float.NaN;
    /**
     * Cycles 0 to 3 while the keyboard is visible and paces how often keyboardRunnable is posted.
     */
    public int keyboardFrameCounter = 0;
    public Bundle savedInstanceState;
    /**
     * Unscaled margins in view pixels. setScaledSafeMargins multiplies them by the view scale
     * before passing them to native.
     */
    public int safeMarginLeft = 0;
    public int safeMarginRight = 0;
    public int safeMarginTop = 0;
    public int safeMarginBottom = 0;
    public final ReentrantLock notificationLock = new ReentrantLock();
    public final ActivityRunnable keyboardRunnable = new ActivityRunnable(this, 1);
    /**
     * Allows one store page request at a time. showStorePage claims it with compareAndSet and
     * clears it itself only when the store activity fails to start.
     */
    public final AtomicBoolean storePageRequestPending = new AtomicBoolean(false);

    public GameApp() {
        // Uses TimeAlarm as the notification receiver and no app-name resource.
        this(TimeAlarm.class, null);
    }

    public GameApp(Class<?> receiverClass, Class<?> classOfGameMainActivity) {
        this(-1, receiverClass, classOfGameMainActivity);
    }

    public GameApp(int appNameResourceId, Class<?> receiverClass) {
        this(appNameResourceId, receiverClass, null);
    }

    /**
     * Stores the receiver and resource id; classOfGameMainActivity is not kept.
     */
    public GameApp(int appNameResourceId, Class<?> receiverClass, Class<?> classOfGameMainActivity) {
        this.appNameResourceId = appNameResourceId;
        this.receiverClass = receiverClass;
    }

    @Deprecated
    public GameApp(String appName, Class<?> notificationReceiverClass) {
        this(appName, notificationReceiverClass, null);
    }

    @Deprecated
    public GameApp(String appName, Class<?> notificationReceiverClass, Class<?> classOfGameMainActivity) {
        this(-1, notificationReceiverClass, classOfGameMainActivity);
        // Sets a fixed appName after delegating. onCreate still replaces it from resources when it
        // is null, empty or equal to the registry default.
        this.appName = appName;
    }

    /**
     * Builds the broadcast intent carrying every field as an extra, plus the matching
     * PendingNotification record. A PendingIntent's identity depends on the request code and on
     * the intent's target, action and data, not on its extras. Calling this again with the same
     * request code therefore yields a PendingIntent that AlarmManager.cancel treats as the same
     * alarm, and cancelNotification and cancelAllNotifications rely on that. Requires
     * currentInstance to be set.
     */
    public static PendingNotification createNotificationRecord(String notificationId, String message, String title, String subtitle, int requestCode, String actionId, String channelId, String appScheme, String deeplink, int categoryBits, String messageTitle, NotificationSource source) {
        GameApp instance = currentInstance;
        Intent intent = new Intent(instance, instance.receiverClass);
        intent.putExtra(CacheRegistry.getPage(238), message);
        intent.putExtra(CacheRegistry.getPage(239), requestCode);
        intent.putExtra(CacheRegistry.getPage(240), title);
        intent.putExtra(CacheRegistry.getPage(241), subtitle);
        intent.putExtra(CacheRegistry.getPage(242), notificationId);
        intent.putExtra(CacheRegistry.getPage(243), actionId);
        intent.putExtra(CacheRegistry.getPage(244), channelId);
        intent.putExtra(CacheRegistry.getPage(245), appScheme);
        intent.putExtra(CacheRegistry.getPage(246), deeplink);
        intent.putExtra(CacheRegistry.getPage(247), categoryBits);
        intent.putExtra(CacheRegistry.getPage(248), messageTitle);
        intent.putExtra(CacheRegistry.getPage(249), source.code);
        PendingNotification pendingNotification = new PendingNotification();
        pendingNotification.requestCode = requestCode;
        pendingNotification.message = message;
        pendingNotification.title = title;
        pendingNotification.notificationId = notificationId;
        pendingNotification.subtitle = subtitle;
        pendingNotification.channelId = channelId;
        pendingNotification.source = source;
        pendingNotification.pendingIntent = PendingIntent.getBroadcast(currentInstance, requestCode, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        return pendingNotification;
    }

    /**
     * Ignores null data and null or empty ids, since the map is keyed by id; a repeated id
     * overwrites the earlier entry.
     */
    public static void addDisplayedNotificationForCancelTracking(NotificationData notificationData) {
        if (notificationData == null || notificationData.notificationId == null || notificationData.notificationId.isEmpty()) {
            return;
        }
        displayedNotifications.put(notificationData.notificationId, notificationData);
    }

    /**
     * Reads the permission state through the NotificationManager wrapper. It needs a live
     * instance.
     */
    public static boolean areNotificationsEnabled() {
        GameApp app = getInstance();
        return NotificationStatus.isEnabled(new NotificationManagerAccess(app).manager);
    }

    /**
     * Turns the extras of a tapped or delivered notification into NotificationData for native. A
     * null intent, or one without extras, is ignored.
     */
    public static void handleNotificationIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            String title = extras.getString(CacheRegistry.getPage(250));
            String body = extras.getString(CacheRegistry.getPage(251));
            String chronosEventId = extras.getString(CacheRegistry.getPage(252));
            String notificationId = extras.getString(CacheRegistry.getPage(253));
            String actionId = extras.getString(CacheRegistry.getPage(254));
            extras.getInt(CacheRegistry.getPage(255), -1);
            int source = extras.getInt(CacheRegistry.getPage(256), NotificationSource.NOT_SET.code);

            // Extras without a source are classified by the chronos event id: a non-empty id gives
            // CHRONOS (1), and a missing or empty one gives SERVER (2).
            if (source == NotificationSource.NOT_SET.code) {
                if (chronosEventId != null && !chronosEventId.isEmpty()) {
                    source = NotificationSource.CHRONOS.code;
                } else {
                    source = NotificationSource.SERVER.code;
                }
            }

            NotificationData data = new NotificationData();
            String defaultValue = CacheRegistry.getPage(257);
            data.title = title != null ? title : defaultValue;
            data.actionId = actionId != null ? actionId : CacheRegistry.getPage(258);
            data.message = body != null ? body : defaultValue;
            data.chronosEventId = chronosEventId != null && !chronosEventId.isEmpty() ? chronosEventId : defaultValue;

            // The id falls back to actionId only for LOCAL notifications, and otherwise to a
            // random UUID. So a LOCAL intent with an empty id and action 'a1' reports 'a1'.
            if (notificationId != null && !notificationId.isEmpty()) {
                data.notificationId = notificationId;
            } else if (source == NotificationSource.LOCAL.code && actionId != null && !actionId.isEmpty()) {
                data.notificationId = actionId;
            } else {
                data.notificationId = UUID.randomUUID().toString();
            }

            data.source = source;
            data.channelId = extras.getString(CacheRegistry.getPage(259), defaultValue);
            data.chronosEventId = chronosEventId != null ? chronosEventId : defaultValue;

            // Removing the id before reporting means handleResume will not later report this same
            // notification again as received-only.
            removeDisplayedNotificationFromCancelTracking(data.notificationId);
            trackNotificationReceived(data);
        }
    }

    /**
     * Empties both in-memory lists, then cancels the alarms that onStop saved by rebuilding each
     * saved entry's PendingIntent. Requires currentInstance and its notificationPreferences to be
     * set.
     */
    public static void cancelAllNotifications() {
        AlarmManager am = currentInstance.alarmManager;
        synchronized (scheduledNotifications) {
            scheduledNotifications.clear();
            scheduledTimes.clear();
        }
        String scheduledJson = currentInstance.notificationPreferences.getString(CacheRegistry.getPage(260), CacheRegistry.getPage(261));
        if (scheduledJson.isEmpty()) {
            return;
        }
        // The saved key is removed before parsing. A malformed entry aborts the loop in the catch,
        // but the stale JSON is not retried on the next call.
        currentInstance.notificationPreferences.edit().remove(CacheRegistry.getPage(262)).apply();

        try {
            JSONArray arr = new JSONArray(scheduledJson);

            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                String notificationId = obj.getString(CacheRegistry.getPage(263));
                String subtitle = obj.optString(CacheRegistry.getPage(264));
                String title = obj.optString(CacheRegistry.getPage(265));
                String actionId = obj.optString(CacheRegistry.getPage(266));
                String message = obj.getString(CacheRegistry.getPage(267));
                int requestCode = obj.getInt(CacheRegistry.getPage(268));
                String channelId = obj.optString(CacheRegistry.getPage(269));
                String appScheme = obj.optString(CacheRegistry.getPage(270));
                String deeplink = obj.optString(CacheRegistry.getPage(271));
                String messageTitle = obj.optString(CacheRegistry.getPage(272));

                // Missing optional fields come back as optString's empty default. That is harmless
                // here, because the rebuilt PendingIntent matches by request code and receiver,
                // not by extras.
                PendingNotification pendingNotification = createNotificationRecord(notificationId, message, title, subtitle, requestCode, actionId, channelId, appScheme, deeplink, obj.optInt(CacheRegistry.getPage(273)), messageTitle,
                        NotificationSource.fromCode(obj.optInt(CacheRegistry.getPage(274), NotificationSource.NOT_SET.code)));

                // Here cancellation is reported to native only when an AlarmManager exists,
                // whereas cancelNotification reports it regardless.
                if (am != null) {
                    am.cancel(pendingNotification.pendingIntent);
                    trackNotificationCanceled(pendingNotification);
                }
            }
        } catch (Exception e) {
            SentryTitan.captureException(e);
            SentryLogcatAdapter.e(CacheRegistry.getPage(275), CacheRegistry.getPage(276), e);
            debuggerException(e);
        }
    }

    /**
     * Cancels by request code in two places: the in-memory list, then the JSON list saved by
     * onStop. The in-memory walk runs backwards, so removing index i leaves the unvisited lower
     * indices in place. With a null currentInstance only the in-memory part runs, and no alarm is
     * cancelled.
     */
    public static void cancelNotification(int notificationId) {
        PendingNotification pending;

        synchronized (scheduledNotifications) {
            int i = scheduledNotifications.size();
            while (--i >= 0) {
                pending = (PendingNotification) scheduledNotifications.get(i);
                if (notificationId == pending.requestCode) {
                    AlarmManager am;
                    if (currentInstance == null) {
                        am = null;
                    } else {
                        am = currentInstance.alarmManager;
                    }
                    if (am != null) {
                        am.cancel(pending.pendingIntent);
                    }
                    trackNotificationCanceled(pending);
                    scheduledNotifications.remove(i);
                    scheduledTimes.remove(i);
                }
            }
        }

        if (currentInstance == null || currentInstance.notificationPreferences == null) {
            return;
        }

        String scheduledJson = currentInstance.notificationPreferences.getString(CacheRegistry.getPage(277), CacheRegistry.getPage(278));
        if (scheduledJson.isEmpty()) {
            return;
        }

        AlarmManager am = currentInstance.alarmManager;
        try {
            JSONArray arr = new JSONArray(scheduledJson);
            JSONArray newArr = new JSONArray();

            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                // getInt throws for an entry without a request code. That ends the scan in the
                // catch and leaves the saved list unchanged.
                if (notificationId == obj.getInt(CacheRegistry.getPage(279))) {
                    String notificationIdStr = obj.getString(CacheRegistry.getPage(280));
                    String subtitle = obj.optString(CacheRegistry.getPage(281));
                    String title = obj.optString(CacheRegistry.getPage(282));
                    String actionId = obj.optString(CacheRegistry.getPage(283));
                    String channelId = obj.optString(CacheRegistry.getPage(284));
                    String appScheme = obj.optString(CacheRegistry.getPage(285));
                    String deeplink = obj.optString(CacheRegistry.getPage(286));
                    String messageTitle = obj.optString(CacheRegistry.getPage(287));
                    int category = obj.optInt(CacheRegistry.getPage(288));
                    NotificationSource source = NotificationSource.fromCode(obj.optInt(CacheRegistry.getPage(289), NotificationSource.NOT_SET.code));

                    PendingNotification pendingNotification = createNotificationRecord(notificationIdStr, obj.getString(CacheRegistry.getPage(290)), title, subtitle, notificationId, actionId, channelId, appScheme, deeplink, category, messageTitle, source);
                    if (am != null) {
                        am.cancel(pendingNotification.pendingIntent);
                    }
                    trackNotificationCanceled(pendingNotification);
                } else {
                    newArr.put(obj);
                }
            }

            // Rewrites only when something matched. With three saved entries and one match, two
            // are written back; when the only entry matched, the key is removed instead of storing
            // an empty array.
            int newLen = newArr.length();
            if (newLen != arr.length()) {
                if (newLen == 0) {
                    currentInstance.notificationPreferences.edit().remove(CacheRegistry.getPage(291)).apply();
                } else {
                    String jsonStr = newArr.toString();
                    currentInstance.notificationPreferences.edit().putString(CacheRegistry.getPage(292), jsonStr).apply();
                }
            }
        } catch (Exception e) {
            SentryTitan.captureException(e);
            SentryLogcatAdapter.e(CacheRegistry.getPage(293), CacheRegistry.getPage(294), e);
            debuggerException(e);
        }
    }

    /**
     * Schedules a LOCAL notification and returns its request code, or 0 when it fires at once. A
     * future notification is only queued in memory here. onStop sets its alarm and handleResume
     * cancels it, so AlarmManager holds it only between onStop and the next handleResume(false).
     */
    public static int createNotification(String notificationId, String message, int timeInSeconds, long timeInMillis, int categoryBits, String title, String actionId, String channelId, String appScheme, String deeplink, String subtitle, String messageTitle) {
        String notificationIdStr;
        if (notificationId != null && !notificationId.isEmpty()) {
            notificationIdStr = notificationId;
        } else {
            notificationIdStr = UUID.randomUUID().toString();
        }

        long timeToShow = 0L;
        // A positive timeInMillis takes precedence over timeInSeconds. For timeInSeconds 60 read
        // at clock time T ms, the trigger is T + 60000. When neither is positive, timeToShow stays
        // 0 and falls into the immediate branch below.
        if (timeInMillis > 0) {
            timeToShow = timeInMillis * 1000;
        } else if (timeInSeconds > 0) {
            timeToShow = System.currentTimeMillis() + (timeInSeconds * 1000L);
        }

        notificationIdCounter++;
        int newNotificationId = notificationIdCounter;
        // Clears any leftover in-memory or saved entry that already uses the new request code
        // before that code is reused.
        cancelNotification(newNotificationId);

        PendingNotification pendingNotification = createNotificationRecord(notificationIdStr, message, title, subtitle, newNotificationId, actionId, channelId, appScheme, deeplink, categoryBits, messageTitle, NotificationSource.LOCAL);

        long currentMillis = System.currentTimeMillis();
        // Covers past, current and zero trigger times. The alarm is set directly instead of being
        // queued, and scheduling is reported to native before the set call.
        if (timeToShow <= currentMillis) {
            if (Objects.equals(currentInstance.getPackageName(), CacheRegistry.getPage(295))) {
                SentryTitan.captureWarning(CacheRegistry.getPage(296) + timeToShow + CacheRegistry.getPage(297) + currentMillis + CacheRegistry.getPage(298) + notificationIdStr);
            }

            AlarmManager alarmManager = currentInstance.alarmManager;
            reportScheduled(pendingNotification);

            // The time has already passed, so the alarm fires one second from now
            long triggerAtMillis = currentMillis + 1000;

            try {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingNotification.pendingIntent);
            } catch (IllegalStateException e) {
                SentryTitan.addEvent(null, SentryLevel.ERROR, e, new SentryTitan.EventAttachment[] {
                        new SentryTitan.EventFileAttachment(currentInstance.getFilesDir().getParent() + CacheRegistry.getPage(299))
                }, null);
                reportDeliveryError(pendingNotification, 3);
            } catch (Exception e) {
                SentryTitan.addEvent(null, SentryLevel.ERROR, e, null, null);
                reportDeliveryError(pendingNotification, 4);
            }
            // This entry never enters the in-memory list, so no request code is returned for
            // cancelling it later.
            return 0;
        }

        // Both vectors grow under the same lock, which keeps index i aligned between them.
        synchronized (scheduledNotifications) {
            scheduledNotifications.add(pendingNotification);
            scheduledTimes.add(timeToShow);
        }

        reportScheduled(pendingNotification);

        return newNotificationId;
    }

    /**
     * Skipped entirely when native libraries are not loaded. A null source is reported as LOCAL
     * and a null id as the registry default. Errors go through notificationDelivered with
     * deliveryErrorCode set, not through a separate callback.
     */
    public static void reportDeliveryError(PendingNotification pendingNotification, int errorCode) {
        if (!isNativeLibraryLoaded()) {
            return;
        }

        NotificationData data = new NotificationData();
        String defaultValue = CacheRegistry.getPage(300);

        data.notificationId = pendingNotification.notificationId != null ? pendingNotification.notificationId : defaultValue;
        NotificationSource source = pendingNotification.source;
        data.source = (source != null ? source : NotificationSource.LOCAL).code;
        data.message = pendingNotification.message;
        data.title = pendingNotification.title;
        data.channelId = pendingNotification.channelId;
        data.chronosEventId = defaultValue;
        data.actionId = defaultValue;
        data.deliveryErrorCode = errorCode;

        notificationDelivered(data);
    }

    /**
     * Keeps the full printStackTrace text for getDebuggerExceptions. A null exception or a missing
     * currentInstance makes it a no-op.
     */
    public static void debuggerException(Exception exception) {
        if (exception != null && currentInstance != null) {
            StringWriter sw = new StringWriter();
            exception.printStackTrace(new PrintWriter(sw));
            String stackTrace = sw.toString();
            SentryLogcatAdapter.e(CacheRegistry.getPage(301), CacheRegistry.getPage(302), exception);
            currentInstance.debuggerExceptions.add(stackTrace);
        }
    }

    /**
     * Logs a fixed header line, then the message. Unlike debuggerException it dereferences
     * currentInstance without checking.
     */
    public static void debuggerWarning(String message) {
        if (message != null) {
            String header = CacheRegistry.getPage(303);
            String tag = CacheRegistry.getPage(304);
            SentryLogcatAdapter.w(tag, header);
            SentryLogcatAdapter.w(tag, message);
            currentInstance.debuggerExceptions.add(message);
        }
    }

    /**
     * Mirrors reportDeliveryError without an error code: it does nothing when native libraries are
     * not loaded, and a null source defaults to LOCAL.
     */
    public static void reportScheduled(PendingNotification pendingNotification) {
        if (!isNativeLibraryLoaded()) {
            return;
        }

        NotificationData data = new NotificationData();
        String defaultValue = CacheRegistry.getPage(305);

        data.notificationId = pendingNotification.notificationId != null ? pendingNotification.notificationId : defaultValue;
        NotificationSource source = pendingNotification.source;
        data.source = (source != null ? source : NotificationSource.LOCAL).code;
        data.message = pendingNotification.message;
        data.title = pendingNotification.title;
        data.channelId = pendingNotification.channelId;
        data.chronosEventId = defaultValue;
        data.actionId = defaultValue;

        notificationScheduled(data);
    }

    public static String getAPKPath() {
        return getInstance() != null ? getInstance().getApplicationInfo().sourceDir : null;
    }

    /**
     * Reads the default display of the live instance, so it requires onCreate to have run.
     */
    public static Display.Mode getCurrentDisplayMode() {
        return getInstance().getWindowManager().getDefaultDisplay().getMode();
    }

    public static Display.Mode[] getDisplayModes() {
        return getInstance().getWindowManager().getDefaultDisplay().getSupportedModes();
    }

    /**
     * Loads a vendor class and method by name through reflection and invokes it statically. Any
     * Throwable, including a missing class on other devices, leaves the default {0, 0}.
     */
    public static int[] getHuaweiNotchSize(Context context) {
        int[] rect = {0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> HwNotchSizeUtil = cl.loadClass(CacheRegistry.getPage(306));
            Method get = HwNotchSizeUtil.getMethod(CacheRegistry.getPage(307));
            rect = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (Throwable e) {
        }
        return rect;
    }

    public static GameApp getInstance() {
        return currentInstance;
    }

    public static int getNumberOfActiveNotifications() {
        if (!areNotificationsEnabled()) {
            return 0;
        }

        GameApp instance = getInstance();
        List<StatusBarNotification> activeNotifications = ActiveNotifications.getActive(new NotificationManagerAccess(instance).manager);
        return activeNotifications != null ? activeNotifications.size() : 0;
    }

    public static void hapticFeedback(int type) {
        GameApp instance = getInstance();
        if (instance != null) {
            instance.runOnUiThread(new IntActionRunnable(type, 0));
        }
    }

    /**
     * Any reflection failure returns false, which sends onCreate to the system-feature check
     * instead.
     */
    public static boolean hasHuaweiNotchInScreen(Context context) {
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> HwNotchSizeUtil = cl.loadClass(CacheRegistry.getPage(308));
            Method get = HwNotchSizeUtil.getMethod(CacheRegistry.getPage(309));
            return (Boolean) get.invoke(HwNotchSizeUtil);
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Blocks the caller until initThread, started in onCreate, has finished, then reads
     * emulatorDetected. If the join is interrupted, the flag is returned as it stands.
     */
    public static boolean isEmulator() {
        try {
            getInstance().initThread.join();
            return getInstance().emulatorDetected;
        } catch (Exception e) {
            return getInstance().emulatorDetected;
        }
    }

    /**
     * First checks via getField that BuildConfig declares a public field with the registry name. A
     * missing field or class, or a value that is not an ArrayList, lands in the catch and returns
     * false after a warning. Otherwise the answer is an exact equals match on the name.
     */
    public static boolean isFeatureEnabled(String featureName) {
        String fieldName = CacheRegistry.getPage(310);
        try {
            BuildConfig.class.getField(fieldName);
            ArrayList<String> featureList = (ArrayList) ReflectionUtils.getStaticFieldValue(CacheRegistry.getPage(311), fieldName);
            return featureList.contains(featureName);
        } catch (Exception e) {
            String msg = CacheRegistry.getPage(312) + featureName + CacheRegistry.getPage(313);
            SentryLogcatAdapter.w(CacheRegistry.getPage(314), msg);
            return false;
        }
    }

    public static boolean isNativeLibraryLoaded() {
        return TitanApplication.nativeLibrariesLoaded;
    }

    /**
     * True when any music stream is active, and false without an instance or AudioManager.
     */
    public static boolean isPlayingUserMusic() {
        if (getInstance() != null) {
            AudioManager audioManager = (AudioManager) getInstance().getSystemService(CacheRegistry.getPage(315));
            if (audioManager != null) {
                return audioManager.isMusicActive();
            }
        }

        return false;
    }

    /**
     * Removes the task, then ends the process with status 1 right away, so onStop may not get to
     * hand queued notifications to AlarmManager.
     */
    public static void killGame() {
        getInstance().finishAndRemoveTask();
        System.exit(1);
    }

    /**
     * Uses the same action on every API level but passes the package under different extra names.
     * From Android O one extra is used; before it, the package and the app uid go under two other
     * names.
     */
    public static void openNotificationSettings() {
        Context context = getInstance();
        Intent intent = new Intent();
        String action = CacheRegistry.getPage(316);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(action);
            intent.putExtra(CacheRegistry.getPage(317), context.getPackageName());
        } else {
            intent.setAction(action);
            intent.putExtra(CacheRegistry.getPage(318), context.getPackageName());
            intent.putExtra(CacheRegistry.getPage(319), context.getApplicationInfo().uid);
        }

        context.startActivity(intent);
    }

    /**
     * Dropped while the activity is stopped. Otherwise the update runs on the GL view via
     * runOnView.
     */
    public static void queuePushNotificationValueUpdate(int type, String key, String value) {
        if (getInstance() != null && !getInstance().isStopped()) {
            getInstance().runOnView(new PushValueRunnable(key, type, 0, value));
        }
    }

    /**
     * Finishes this instance through requestFinish, so at most once, and starts a new activity
     * from the current intent, which onNewIntent keeps up to date.
     */
    public static void reloadApp() {
        SentryLogcatAdapter.w(CacheRegistry.getPage(320), CacheRegistry.getPage(321));

        GameApp instance = getInstance();
        instance.requestFinish();
        Intent intent = instance.getIntent();
        instance.startActivity(intent);
    }

    public static void removeDisplayedNotificationFromCancelTracking(String notificationId) {
        if (notificationId != null) {
            displayedNotifications.remove(notificationId);
        }
    }

    /**
     * Posts IntActionRunnable with selector 1 to the UI thread. hapticFeedback uses the same
     * runnable with selector 0.
     */
    public static void setDisplayMode(int mode) {
        getInstance().runOnUiThread(new IntActionRunnable(mode, 1));
    }

    public static void testDeviceIntegrity(byte[] nonce) {
        GameApp instance = getInstance();
        if (instance != null) {
            instance.getClass();
        }
    }

    public static void trackNotificationCanceled(NotificationData notificationData) {
        if (notificationData != null && isNativeLibraryLoaded()) {
            notificationCanceled(notificationData);
        }
    }

    /**
     * Converts a PendingNotification for native; a null id is replaced by a fresh UUID. source is
     * dereferenced directly. Every shown caller supplies a non-null source, from fromCode or
     * LOCAL.
     */
    public static void trackNotificationCanceled(PendingNotification pendingNotification) {
        NotificationData data = new NotificationData();
        data.notificationId = pendingNotification.notificationId != null ? pendingNotification.notificationId : UUID.randomUUID().toString();
        data.source = pendingNotification.source.code;
        data.message = pendingNotification.message;
        data.title = pendingNotification.title;
        data.chronosEventId = data.actionId = CacheRegistry.getPage(322);
        data.channelId = pendingNotification.channelId;
        trackNotificationCanceled(data);
    }

    public static void trackNotificationDelivered(NotificationData notificationData) {
        if (notificationData != null && isNativeLibraryLoaded()) {
            notificationDelivered(notificationData);
        }
    }

    /**
     * Unlike the other trackers it does not check for null data.
     */
    public static void trackNotificationReceived(NotificationData notificationData) {
        if (isNativeLibraryLoaded()) {
            notificationReceived(notificationData);
        }
    }

    public static void trackNotificationReceivedOnly(NotificationData notificationData) {
        if (notificationData != null && isNativeLibraryLoaded()) {
            notificationReceivedOnly(notificationData);
        }
    }

    /**
     * Fixed 400 ms vibration on devices that report a vibrator. Failures are only logged.
     */
    public static void vibrateDevice() {
        try {
            Vibrator v = (Vibrator) currentInstance.getSystemService(CacheRegistry.getPage(323));
            if (v != null && v.hasVibrator()) {
                v.vibrate(400L);
            }
        } catch (Exception e) {
            SentryLogcatAdapter.e(CacheRegistry.getPage(324), CacheRegistry.getPage(325), e);
        }
    }

    /**
     * The Vector is created on first use. Adding the same listener twice makes it receive each
     * result twice.
     */
    public void addActivityEventListener(ActivityEventListener listener) {
        if (activityEventListeners == null) {
            activityEventListeners = new Vector();
        }
        activityEventListeners.add(listener);
    }

    public void addActivityResultListener(OnActivityResultListener listener) {
        synchronized (activityResultListeners) {
            activityResultListeners.add(listener);
        }
    }

    /**
     * Runs once per engine frame before game logic. Purchases and HTTP get their per-frame update,
     * then the keyboard state is polled.
     */
    public void beforeLogicCallback() {
        PurchaseManager purchaseManager = getPurchaseManager();
        if (purchaseManager != null) {
            purchaseManager.updateBeforeFrame();
        }

        NativeHTTPClientManager.getInstance().updateBeforeFrame();
        if (VirtualKeyboardHandler.visible) {
            // The counter cycles 0, 1, 2, 3 and wraps, so keyboardRunnable is queued on frames 1,
            // 5, 9 and so on while the keyboard stays visible.
            if (keyboardFrameCounter == 0) {
                new Handler(getMainLooper()).post(keyboardRunnable);
            }

            keyboardFrameCounter++;
            if (keyboardFrameCounter == 4) {
                keyboardFrameCounter = 0;
            }

            // Native is told only when the size changed since the last report.
            if (keyboardSize != lastKeyboardSize) {
                lastKeyboardSize = keyboardSize;
                VirtualKeyboardHandler.keyboardSizeChanged(keyboardSize, 0f);
            }
        } else {
            // On hide, a nonzero size is reported once as 0. All counters reset, so the next show
            // starts a fresh cycle and reports its size.
            if (keyboardSize != 0f) {
                VirtualKeyboardHandler.keyboardSizeChanged(0f, 0f);
            }

            lastKeyboardSize = 0f;
            keyboardSize = 0f;
            keyboardFrameCounter = 0;
        }
    }

    /**
     * Store value to preferences only if value is different from the one stored in the preferences.
     * Clear the value from the preferences if empty string is given.
     *
     * @param key Key (pref name) under which the value is stored.
     * @param value Value.
     * @param pref Preferences file.
     * @return True if the given value was different from the one given in the parameters.
     */
    public final synchronized boolean storePreferenceValue(String key, String value, SecurePreferences pref) {
        // Runs under the activity's monitor, which getKeyValue and storeKeyValue share. A
        // getKeyValue fallback copy therefore cannot interleave with the two writes of
        // storeKeyValue.
        if (pref.getString(key).equals(value)) {
            return false;
        }

        if (value.isEmpty()) {
            pref.removeValue(key);
        } else {
            pref.put(key, value);
        }

        return true;
    }

    /**
     * The class name is a game-package string resource plus a fixed registry suffix; an empty
     * resource falls back to this app's package. The field is read as static, since Field.get
     * ignores its argument for static fields. Any failure, such as a missing class or field,
     * returns null.
     */
    public Object getBuildConfigFromGame(String fieldName) {
        String TAG = CacheRegistry.getPage(326);

        try {
            String configClassSuffix = CacheRegistry.getPage(327);
            String gamePackageName = getStringResourceByName(CacheRegistry.getPage(328));
            String configClassName;
            if (gamePackageName.isEmpty()) {
                SentryLogcatAdapter.d(TAG, CacheRegistry.getPage(329));
                configClassName = getPackageName() + configClassSuffix;
            } else {
                configClassName = gamePackageName + configClassSuffix;
            }

            Class<?> buildConfigClass = Class.forName(configClassName);
            Field field = buildConfigClass.getField(fieldName);
            return field.get(buildConfigClass);
        } catch (Exception e) {
            SentryLogcatAdapter.d(TAG, CacheRegistry.getPage(330) + fieldName);
            return null;
        }
    }

    public Bundle getBundle() {
        return savedInstanceState;
    }

    public Vector<String> getDebuggerExceptions() {
        return this.debuggerExceptions;
    }

    public String getGooglePlayClientID() {
        return googlePlayClientId;
    }

    /**
     * Returns 0 both for a missing resource and for one whose value is 0.
     */
    public int getIntegerResourceByName(String resourceName) {
        String packageName = getPackageName();
        Resources resources = getResources();
        int resourceId = resources.getIdentifier(resourceName, CacheRegistry.getPage(331), packageName);
        return resourceId == 0 ? 0 : resources.getInteger(resourceId);
    }

    public String getKLSSO() {
        return CacheRegistry.getPage(332);
    }

    /**
     * Reads keyValuePreferences first. When that is empty, it falls back to securePreferences; if
     * the value is found there, it is copied forward and a backup is requested, so the next read
     * hits the first store. An empty result means neither store has the key.
     */
    public synchronized String getKeyValue(String key) {
        String value = keyValuePreferences.getString(key);
        if (!value.isEmpty()) {
            return value;
        }

        value = securePreferences.getString(key);
        if (!value.isEmpty()) {
            keyValuePreferences.put(key, value);
            requestBackup();
        }

        return value;
    }

    public PurchaseManager getPurchaseManager() {
        return purchaseManager;
    }

    public SecurePreferences getSecurePreferences() {
        return securePreferences;
    }

    /**
     * Looks the name up at runtime with getIdentifier. A missing name is logged and a registry
     * fallback string is returned instead of throwing; onCreate and getBuildConfigFromGame test
     * that result with isEmpty.
     */
    public String getStringResourceByName(String resourceName) {
        String packageName = getPackageName();
        Resources resources = getResources();
        int resourceId = resources.getIdentifier(resourceName, CacheRegistry.getPage(333), packageName);
        if (resourceId == 0) {
            String message = CacheRegistry.getPage(334);
            String TAG = CacheRegistry.getPage(335);
            SentryLogcatAdapter.d(TAG, message);
            SentryLogcatAdapter.d(TAG, resourceName);
            return CacheRegistry.getPage(336);
        }

        return getString(resourceId);
    }

    public GL2JNISurfaceView getView() {
        return glView;
    }

    /**
     * Forwards non-null URLs to native when loaded, then extracts a token. When the URL contains
     * the registry marker, the text after the last separator is Base64-decoded as UTF-8 and saved
     * in a private SharedPreferences file.
     */
    public void handleDeepLink(String dlUrl) {
        if (dlUrl != null && isNativeLibraryLoaded()) {
            handleDeeplinkURL(dlUrl);
        }

        String tokenKey = CacheRegistry.getPage(337);
        try {
            SharedPreferences settings = getSharedPreferences(CacheRegistry.getPage(338), MODE_PRIVATE);
            settings.getString(tokenKey, null);
            if (dlUrl != null) {
                if (dlUrl.contains(CacheRegistry.getPage(339))) {
                    // If the separator is absent, lastIndexOf gives -1 and the whole URL is
                    // decoded. If the separator is the last character, the length check skips the
                    // write. Invalid Base64 ends in the catch.
                    int vpos = dlUrl.lastIndexOf(CacheRegistry.getPage(340));
                    if (dlUrl.length() > vpos + 1) {
                        String encodedTokenDataString = dlUrl.substring(vpos + 1);
                        if (!encodedTokenDataString.isEmpty()) {
                            byte[] decodedTokenBytes = Base64.decode(encodedTokenDataString, Base64.DEFAULT);
                            String tokenString = new String(decodedTokenBytes, StandardCharsets.UTF_8);
                            SharedPreferences.Editor editor = settings.edit();
                            editor.putString(tokenKey, tokenString);
                            editor.apply();
                        }
                    }
                }
            }
        } catch (Exception e) {
            SentryLogcatAdapter.e(CacheRegistry.getPage(341), CacheRegistry.getPage(342), e);
        }
    }

    /**
     * Runs the deferred start work only when onStart found the window unfocused. Clearing
     * focusGainPending first keeps a second focus event from posting it again.
     */
    public void handleFocusGained() {
        if (windowFocusLost && focusGainPending) {
            focusGainPending = false;
            runOnUiThread(new ActivityRunnable(this, 3));
        }
    }

    /**
     * Shared start work. Wi-Fi is reconnected and the lock released in onStop is reacquired, with
     * failures swallowed. When alreadyHadFocus is false it also restarts the Google client,
     * reports each still-displayed notification as received-only, clears the notification shade,
     * and cancels the alarms onStop set. The queued notifications stay in memory, so the next
     * onStop re-arms them.
     */
    public void handleResume(boolean alreadyHadFocus) {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(CacheRegistry.getPage(343));
        if (wm != null) {
            try {
                wm.reconnect();
                if (wifiLock != null && !wifiLock.isHeld()) {
                    wifiLock.acquire();
                }
            } catch (Exception e) {
            }
        }

        if (!VirtualKeyboardHandler.visible) {
            VirtualKeyboardHandler.hideKeyboard();
        }

        if (!alreadyHadFocus) {
            googleServiceClient.onStart();

            NotificationManager notificationsManager = (NotificationManager) getSystemService(CacheRegistry.getPage(344));
            if (notificationsManager != null) {
                try {
                    Collection<NotificationData> values = displayedNotifications.values();
                    for (NotificationData data : values) {
                        trackNotificationReceivedOnly(data);
                    }

                    displayedNotifications.clear();
                    notificationsManager.cancelAll();
                } catch (Exception e) {
                }
            }

            // Requires a non-null alarmManager, because each queued entry is cancelled without a
            // check.
            AlarmManager am = currentInstance.alarmManager;
            synchronized (scheduledNotifications) {
                for (int i = 0; i < scheduledNotifications.size(); i++) {
                    PendingNotification pending = (PendingNotification) scheduledNotifications.get(i);
                    am.cancel(pending.pendingIntent);
                    trackNotificationCanceled(pending);
                }
            }
        }

        if (purchaseManager != null) {
            purchaseManager.onResume();
        }

        HelpshiftTitan.onResume();
        if (glView != null) {
            nOnStart();
        }
    }

    /**
     * Judges by display rotation: 0 and 180 degrees count as portrait. The answer is relative to
     * the display's natural orientation, not to its current aspect ratio.
     */
    public boolean isPortrait() {
        Display display = ((WindowManager) getApplicationContext().getSystemService(CacheRegistry.getPage(345))).getDefaultDisplay();
        int orientation = display.getOrientation();
        return orientation == Surface.ROTATION_0 || orientation == Surface.ROTATION_180;
    }

    public boolean isStopped() {
        return stopped;
    }

    /**
     * Fans a result out in a fixed order: the Google client, the purchase manager (only for
     * request code 10000004), the registered listeners, then native when it is loaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (googleServiceClient != null) {
            googleServiceClient.onActivityResult(requestCode, resultCode, data);
        }

        if (purchaseManager != null && requestCode == 10000004) {
            purchaseManager.onActivityResult(requestCode, resultCode, data);
        }

        ArrayList listeners;
        synchronized (activityResultListeners) {
            // Copying under the lock and calling outside it lets a listener remove itself without
            // a ConcurrentModificationException or a deadlock on the list.
            listeners = new ArrayList(activityResultListeners);
        }

        for (Object o : listeners) {
            OnActivityResultListener listener = (OnActivityResultListener) o;
            listener.onActivityResult(requestCode, resultCode, data);
        }

        if (isNativeLibraryLoaded()) {
            nOnActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A full-screen web custom view takes the back press first. Otherwise the engine decides, and
     * the activity finishes only when the engine declines. With no GL view nothing happens.
     */
    @Override
    public void onBackPressed() {
        if (TitanWebView.isInCustomView()) {
            TitanWebView.hideCustomView();
        } else if (glView != null && !backButtonPressed()) {
            finish();
        }
    }

    /**
     * Native sees the new configuration before the framework's own handling runs.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (isNativeLibraryLoaded()) {
            nOnConfigurationChanged(configuration);
        }

        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, because that call dispatches this activity's own
        // created event to the callbacks.
        getApplication().registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
        super.onCreate(savedInstanceState);

        Context context;
        File externalDir;
        int ySafeMargin;

        // Set before any helper that reads currentInstance is reached, including those called
        // later in this method.
        currentInstance = this;
        bsd.suitcase.MainActivity.activity = new java.lang.ref.WeakReference<>(this);
        mainHandler = new Handler(getMainLooper());

        new MilalorManager(this);

        PromonTitan promonTitan = new PromonTitan(this);
        promonTitan.addObserver(this);

        ApplicationUtil.requestAdvertiserInfoOnNewThread();
        googlePlayClientId = getStringResourceByName(CacheRegistry.getPage(346));

        // A resource id wins. Otherwise a null, empty or default appName is replaced by a named
        // string resource, and by the registry default again if that resource is empty.
        if (appNameResourceId != -1) {
            appName = getResources().getString(appNameResourceId);
        } else {
            String defaultAppName = CacheRegistry.getPage(347);
            if (appName == null || appName.isEmpty() || appName.equals(defaultAppName)) {
                appName = getStringResourceByName(CacheRegistry.getPage(348));
                if (appName.isEmpty()) {
                    appName = defaultAppName;
                }
            }
        }

        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            // If a NativeDialogManager fragment is already attached under the registry tag, as
            // after re-creation, it is dismissed at startup.
            Fragment fragment = fm.findFragmentByTag(CacheRegistry.getPage(349));
            if (fragment instanceof NativeDialogManager) {
                NativeDialogManager dialogManager = (NativeDialogManager) fragment;
                dialogManager.startupDismiss();
            }
        }

        this.savedInstanceState = savedInstanceState;

        int buildVer = Build.VERSION.SDK_INT;
        // Below Android Q a Wi-Fi lock is created in mode 1 and a reconnect attempted. On Q and
        // later wifiLock stays null, and handleResume and onStop skip the lock.
        if (buildVer < Build.VERSION_CODES.Q) {
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(CacheRegistry.getPage(350));
            if (wm != null) {
                wifiLock = wm.createWifiLock(1, getPackageName());
                try {
                    wm.reconnect();
                } catch (Exception e) {
                }
            }
        }

        alarmManager = (AlarmManager) getSystemService(CacheRegistry.getPage(351));

        Window window = getWindow();
        WindowFlags.setFlags(window, WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // From Android P the window is set to lay out into the display cutout area.
            CutoutHelper.applyAlwaysMode(layoutParams);
        }

        int flagTranslucentNavigation = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        WindowFlags.setFlags(window, flagTranslucentNavigation, flagTranslucentNavigation);

        requestedOrientation = getRequestedOrientation();
        // When the release string matches and the activity asks for sensor portrait, orientation
        // is forced to sensor landscape and then restored to the requested value.
        if (CacheRegistry.getPage(352).equals(Build.VERSION.RELEASE) && requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            setRequestedOrientation(requestedOrientation);
        }

        // The worker is created once per process and shared by later activity instances.
        if (BackgroundWorker.instance == null) {
            BackgroundWorker.instance = new BackgroundWorker(getApplicationContext());
        }

        BackgroundWorker backgroundWorkerInstance = BackgroundWorker.instance;
        CaptureRequestBuilder workerCallback = new CaptureRequestBuilder(this);
        Thread thread = new Thread(new WorkerTask(backgroundWorkerInstance, workerCallback, 8, false));

        thread.start();
        // Kept so isEmulator can join this thread before trusting emulatorDetected.
        initThread = thread;

        // Guards the heavy setup so it runs once per GameApp instance.
        if (!nativeInitialized) {
            nativeInitialized = true;
            context = getApplicationContext();

            String apkDataDir = context.getApplicationInfo().dataDir;
            String cacheDir = context.getCacheDir().getAbsolutePath();

            externalDir = context.getExternalFilesDir(null);
            String emptyPath = CacheRegistry.getPage(353);

            // Uses the external files directory path when one exists, else the registry fallback
            // string.
            String downloadPathPrefix = (String) Optional.ofNullable(externalDir)
                .map(new FileToPathFunction())
                .orElse(emptyPath);

            File internalCacheDir = getCacheDir();
            long cacheFreeBytes = 0L;
            // An unwritable directory, a failed StatFs or zero free bytes all reset
            // internalCacheDir to null with 0 bytes, so any writable external directory with space
            // can win below.
            if (internalCacheDir != null && internalCacheDir.canWrite()) {
                String cacheDirPath = internalCacheDir.toString();
                try {
                    StatFs statFs = new StatFs(cacheDirPath);
                    cacheFreeBytes = statFs.getAvailableBytes();
                } catch (Exception e) {
                }
                if (cacheFreeBytes <= 0L) {
                    internalCacheDir = null;
                    cacheFreeBytes = 0L;
                }
            } else {
                internalCacheDir = null;
            }

            // Prefer the internal cache if it has at least 1 GiB free, else the writable cache dir with the most free space
            String cacheDirPath = null;
            // Internal with 500 MB and an external cache directory with 3 GB picks the external
            // one. Internal with 2 GiB is used without scanning. A candidate wins only with
            // strictly more free bytes, so ties keep the earlier choice.
            if (internalCacheDir == null || cacheFreeBytes < 1073741824L) {
                File bestCacheDir = internalCacheDir;

                try {
                    File[] externalCacheDirs = ExternalStorage.getExternalCacheDirs(this);
                    for (File dir : externalCacheDirs) {
                        if (dir != null && dir.canWrite()) {
                            String dirPath = dir.toString();
                            long dirFreeBytes = 0L;
                            try {
                                StatFs statFs = new StatFs(dirPath);
                                dirFreeBytes = statFs.getAvailableBytes();
                            } catch (Exception e) {
                            }

                            if (dirFreeBytes > cacheFreeBytes) {
                                bestCacheDir = dir;
                                cacheFreeBytes = dirFreeBytes;
                            }
                        }
                    }
                } catch (Exception e) {
                }

                if (bestCacheDir != null) {
                    cacheDirPath = bestCacheDir.toString();
                }
            } else {
                cacheDirPath = internalCacheDir.toString();
            }

            // Re-measures the chosen directory. This figure is passed to the engine as
            // largeCacheFreeBytes, and a directory reporting no space is replaced by the fallback
            // string.
            long freeBytes = 0L;
            if (cacheDirPath != null) {
                try {
                    StatFs statFs = new StatFs(cacheDirPath);
                    freeBytes = statFs.getAvailableBytes();
                } catch (Exception e) {
                }

                if (freeBytes <= 0L) {
                    cacheDirPath = emptyPath;
                }
            } else {
                cacheDirPath = emptyPath;
            }

            String androidID = ApplicationUtilBase.getAndroidID();
            if (androidID == null || androidID.isEmpty()) {
                // Locale.ENGLISH keeps the upper-casing independent of the device language, so the
                // derived password stays stable across locale changes.
                androidID = getPackageName().toUpperCase(Locale.ENGLISH);
            }

            securePreferences = new SecurePreferences(this, CacheRegistry.getPage(354), androidID, true);
            // Re-reads the Android ID. Only when it is missing does the backup store's password
            // differ from androidID, by the registry suffix.
            String androidIDWithSuffix = ApplicationUtilBase.getAndroidID();

            if (androidIDWithSuffix == null || androidIDWithSuffix.isEmpty()) {
                String suffix = CacheRegistry.getPage(355);

                StringBuilder sb = new StringBuilder(androidID);
                androidIDWithSuffix = sb.append(suffix).toString();
            }

            notificationPreferences = getSharedPreferences(CacheRegistry.getPage(356), MODE_PRIVATE);
            if (notificationPreferences != null) {
                String migratedKey = CacheRegistry.getPage(357);
                // Migration runs when the plain preferences hold an empty value for the key. A
                // value found in backupPreferences is copied over and then removed there, so it
                // moves at most once.
                if (notificationPreferences.getString(migratedKey, emptyPath).isEmpty()) {
                    backupPreferences = new SecurePreferences(this, CacheRegistry.getPage(358), androidIDWithSuffix, true);
                    String migratedValue = backupPreferences.getString(migratedKey);
                    if (!migratedValue.isEmpty()) {
                        notificationPreferences.edit().putString(migratedKey, migratedValue).apply();
                        backupPreferences.removeValue(migratedKey);
                    }
                }
            }

            int[] keyCodes = new int[] {
                    0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0
            };

            // Derive the key-value store password from the package name, read backwards
            String packageName = getPackageName();
            int len = packageName.length();

            int i = len;
            String password = emptyPath;
            // Walks the package name from last character to first, so the derived part is
            // reversed. Each character is XORed with keyCodes[i % 24], masked to its low five bits
            // and shifted by 48, giving one character between '0' (48) and 'O' (79) per package
            // character, appended after the starting registry string.
            while (--i >= 0) {
                char c = packageName.charAt(i);
                int codeIndex = i % 24;
                char encoded = (char) ((((int) c ^ keyCodes[codeIndex]) & 0x1F) + 48);
                StringBuilder sb = new StringBuilder(password);
                password = sb.append(encoded).toString();
            }

            keyValuePreferences = new SecurePreferences(this, CacheRegistry.getPage(359), password, true);
            // Without native libraries only a bare GL view is shown and StartupRunnable is posted.
            // Engine creation, FMOD and the purchase manager are skipped.
            if (!TitanApplication.nativeLibrariesLoaded) {
                glView = new GL2JNISurfaceView(context);
                setContentView(glView);
                glView.post(new StartupRunnable(this));
                return;
            }

            // FMOD is initialised before createGameMain, and onDestroy closes it after nOnDestroy.
            FMOD.init(this);

            NativeHTTPClientManager.getInstance();
            HelpshiftTitan.getNotificationCount();

            Display display = getWindowManager().getDefaultDisplay();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            int displayDpi = displayMetrics.densityDpi;
            Point point = new Point();

            // The window's default display size and density are measured here and handed to
            // createGameMain.
            display.getSize(point);
            int width = point.x;
            int height = point.y;

            String createGameMainResult = createGameMain(
                    context.getAssets(),
                    apkDataDir,
                    cacheDir,
                    cacheDirPath,
                    freeBytes,
                    width,
                    height,
                    displayDpi,
                    displayMetrics.xdpi,
                    displayMetrics.ydpi,
                    2,
                    downloadPathPrefix,
                    this);

            purchaseManager = new PurchaseManagerGoogle(this, createGameMainResult);
            glView = new GL2JNISurfaceView(context);

            // Focusable in touch mode so the GL view can receive key events.
            glView.setFocusable(true);
            glView.setFocusableInTouchMode(true);
            setContentView(glView);

            setSystemUiVisibility();
            googleServiceClient = new GoogleServiceClient(this);

            // From Android P, safe margins come from window insets. Older devices use the vendor
            // notch API or a feature-flag fallback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                glView.setOnApplyWindowInsetsListener(new InsetsListener(this));
            } else {
                if (hasHuaweiNotchInScreen(getApplicationContext())) {
                    int[] notchSize = getHuaweiNotchSize(getApplicationContext());
                    // Index 1 of the vendor array goes to top and bottom in portrait and to left
                    // and right in landscape. For example, {a, 80} in landscape gives left and
                    // right 80 and top and bottom 0.
                    ySafeMargin = isPortrait() ? notchSize[1] : 0;
                    safeMarginTop = ySafeMargin;
                    safeMarginBottom = ySafeMargin;
                    int xSize = isPortrait() ? 0 : notchSize[1];
                    safeMarginRight = xSize;
                    safeMarginLeft = xSize;
                    setScaledSafeMargins();
                } else {
                    PackageManager pm = getApplicationContext().getPackageManager();
                    // Devices declaring the registry feature get fixed 100-pixel margins on the
                    // axis that matches the orientation.
                    if (pm.hasSystemFeature(CacheRegistry.getPage(360))) {
                        ySafeMargin = isPortrait() ? 100 : 0;
                        safeMarginTop = ySafeMargin;
                        safeMarginBottom = ySafeMargin;
                        int xSafeMargin = isPortrait() ? 0 : 100;
                        safeMarginRight = xSafeMargin;
                        safeMarginLeft = xSafeMargin;
                        setScaledSafeMargins();
                    }
                }
            }

            if (isNativeLibraryLoaded()) {
                // nOnCreate runs before the intent check, so the engine is ready when a launch
                // intent carrying notification extras is passed on.
                nOnCreate();
                Intent intent = getIntent();

                if (intent != null && intent.getExtras() != null) {
                    Bundle bundle = intent.getExtras();
                    String firstKey = CacheRegistry.getPage(361);
                    String secondKey = CacheRegistry.getPage(362);
                    String thirdKey = CacheRegistry.getPage(363);

                    // Any one of the three keys marks the launch intent as coming from a
                    // notification.
                    if (bundle.containsKey(firstKey) || bundle.containsKey(secondKey) || bundle.containsKey(thirdKey)) {
                        handleNotificationIntent(getIntent());
                    }
                }
            }
        }

        // Deep-link handling needs native code, so an activity without it stops here.
        if (!isNativeLibraryLoaded()) {
            return;
        }

        Intent intent = getIntent();
        String deeplinkUrl = null;
        if (intent != null && intent.getData() != null) {
            deeplinkUrl = intent.getData().toString();
        }

        handleDeepLink(deeplinkUrl);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getApplication().unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
        // The display listener is registered in onStart and removed only here.
        if (displayListener != null) {
            getSystemService(DisplayManager.class).unregisterDisplayListener(displayListener);
        }
        if (isNativeLibraryLoaded()) {
            nOnDestroy();
            // Drops pending mainHandler posts after native teardown, including
            // runInUiThreadFromCpp callbacks, so none runs against a torn-down engine.
            mainHandler.removeCallbacksAndMessages(null);
            FMOD.close();
        }

        if (purchaseManager != null) {
            purchaseManager.onDestroy();
        }

        GoogleUtils.onDestroy(this);
    }

    /**
     * Every key goes to native with its Unicode character, which is 0 for non-printing keys, and
     * then to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        nOnKeyDownEvent(keyCode, event.getUnicodeChar());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Volume, mute and back keys reapply the system UI flags now and post an ActivityRunnable
        // with selector 2 after 5000 ms. Escape also triggers native backButtonPressed, whose
        // result is ignored.
        if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_VOLUME_UP
                && keyCode != KeyEvent.KEYCODE_VOLUME_MUTE && keyCode != KeyEvent.KEYCODE_BACK) {
            if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
                backButtonPressed();
            }
        } else {
            setSystemUiVisibility();
            setSystemUiVisibilityDelayed(5000L);
        }

        nOnKeyUpEvent(keyCode, event.getUnicodeChar());
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, configuration);

        // Assumes the GL view exists, which holds after onCreate on both startup paths.
        glView.onMultiWindowModeChanged(isInMultiWindowMode, configuration);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // setIntent comes first, so getIntent, used by reloadApp, returns the newest intent. Deep
        // link and notification handling run only once the GL view exists.
        setIntent(intent);
        if (glView != null && intent != null) {
            Uri data = intent.getData();
            String deeplinkURL = data != null ? data.toString() : null;

            handleDeepLink(deeplinkURL);
            handleNotificationIntent(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isNativeLibraryLoaded()) {
            isFinishing();

            if (purchaseManager != null) {
                this.purchaseManager.onPause();
            }

            // The purchase manager is paused before the engine.
            nOnPause();
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, configuration);

        glView.onPictureInPictureModeChanged(isInPictureInPictureMode, configuration);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {

        super.onRequestPermissionsResult(requestCode, permissions, results);

        if (activityEventListeners != null) {
            // Iterates a copy, so listeners may add or remove listeners while being called.
            Iterator iterator = new ArrayList(activityEventListeners).iterator();

            while (iterator.hasNext()) {
                ActivityEventListener listener = (ActivityEventListener) iterator.next();

                listener.onRequestPermissionsResult(requestCode, permissions, results);
            }
        }
    }

    @Override
    public final void onRestart() {
        if (isNativeLibraryLoaded()) {
            // Native is told of the restart before the framework's own onRestart.
            nOnRestart();
        }

        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isNativeLibraryLoaded()) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(CacheRegistry.getPage(364));
        View view = findViewById(android.R.id.content);
        // Dismisses any soft keyboard attached to the content view before the engine resumes.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        nOnResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();

        String methodName = CacheRegistry.getPage(365);

        // Calls a static method, named by registry strings, on another class and passes this
        // activity.
        ReflectionUtils.callStaticMethod(CacheRegistry.getPage(366), methodName, GameApp.class, this);
        if (isNativeLibraryLoaded()) {
            stopped = false;
            // While the window is still unfocused, the full resume work waits for
            // handleFocusGained; otherwise it runs now with alreadyHadFocus false.
            if (windowFocusLost) {
                focusGainPending = true;
            } else {
                focusGainPending = false;
                windowFocusLost = false;
                handleResume(false);
            }

            // The display listener is registered only once per instance, on the main looper, and
            // unregistered in onDestroy.
            if (displayListener == null) {
                displayListener = new DisplayChangeListener();
                DisplayManager displayManager = (DisplayManager) getSystemService(CacheRegistry.getPage(367));
                displayManager.registerDisplayListener(displayListener, new Handler(Looper.getMainLooper()));
            }

            nOnStart();
        }
    }

    /**
     * Hands queued notifications to the system before the app goes to the background. Each entry
     * still in the future gets an RTC_WAKEUP alarm and is saved as JSON, so cancelNotification and
     * cancelAllNotifications can find it even in a new process.
     */
    @Override
    public final void onStop() {
        String warningPrefix = CacheRegistry.getPage(368);
        if (isNativeLibraryLoaded()) {
            nOnStop();
        }

        stopped = true;
        if (googleServiceClient != null) {
            googleServiceClient.onStop();
        }

        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }

        if (notificationPreferences != null) {
            boolean updateSharedPref = false;
            long currentTime = System.currentTimeMillis();

            removeOutOfDateNotifications(currentTime);

            AlarmManager am = currentInstance.alarmManager;
            JSONArray scheduledArray = new JSONArray();

            synchronized (scheduledNotifications) {
                // Sends a warning with the count when more than 490 notifications are queued.
                if (scheduledNotifications.size() > 490) {
                    int size = scheduledNotifications.size();
                    SentryTitan.captureWarning(new StringBuilder(warningPrefix).append(size).toString());
                }

                for (int i = 0; i < scheduledNotifications.size(); i++) {
                    long timeToShow = ((Long) scheduledTimes.get(i)).longValue();

                    // Entries at or before currentTime are skipped; removeOutOfDateNotifications
                    // above has already dropped them.
                    if (currentTime < timeToShow) {
                        PendingNotification pendingNotification = (PendingNotification) scheduledNotifications.get(i);
                        String notificationMsg = pendingNotification.message;

                        try {
                            am.set(AlarmManager.RTC_WAKEUP, timeToShow, pendingNotification.pendingIntent);
                        } catch (IllegalStateException e) {
                            SentryTitan.addEvent(null, SentryLevel.ERROR, e, new SentryTitan.EventAttachment[] {
                                    new SentryTitan.EventFileAttachment(getFilesDir().getParent() + CacheRegistry.getPage(369))
                            }, null);
                        }

                        // Only title, subtitle, message, id, request code, a constant field and
                        // the source code are saved. Cancelling later needs just the request code
                        // to rebuild a matching PendingIntent.
                        JSONObject savedNotif = new JSONObject();

                        try {
                            savedNotif.putOpt(CacheRegistry.getPage(370), pendingNotification.title);
                            savedNotif.putOpt(CacheRegistry.getPage(371), pendingNotification.subtitle);

                            savedNotif.put(CacheRegistry.getPage(372), pendingNotification.message);
                            savedNotif.put(CacheRegistry.getPage(373), pendingNotification.notificationId);
                            savedNotif.put(CacheRegistry.getPage(374), pendingNotification.requestCode);
                            savedNotif.put(CacheRegistry.getPage(375), CacheRegistry.getPage(376));
                            savedNotif.put(CacheRegistry.getPage(377), pendingNotification.source.code);

                            scheduledArray.put(savedNotif);
                            updateSharedPref = true;
                        } catch (Exception e) {
                            SentryTitan.captureException(e);
                            SentryLogcatAdapter.e(CacheRegistry.getPage(378), CacheRegistry.getPage(379), e);
                            debuggerException(e);
                        }
                    }
                }
            }

            // With nothing saved the key is removed, so the cancel paths do not act on stale
            // entries.
            if (updateSharedPref) {
                String jsonString = scheduledArray.toString();
                notificationPreferences.edit().putString(CacheRegistry.getPage(380), jsonString).apply();
            } else {
                notificationPreferences.edit().remove(CacheRegistry.getPage(381)).apply();
            }
        }

        super.onStop();
    }

    @Override
    public void onTrimMemory(int level) {
        if (isNativeLibraryLoaded()) {
            nOnTrimMemory(level);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            handleFocusGained();
            setSystemUiVisibility();
        }

        // handleFocusGained above runs before this update, so it still sees the earlier lost-focus
        // state that onStart relied on.
        windowFocusLost = !hasFocus;
        if (isNativeLibraryLoaded()) {
            nOnWindowFocusChanged(hasFocus);
        }
    }

    public void removeActivityEventListener(ActivityEventListener listener) {
        if (activityEventListeners == null) {
            SentryLogcatAdapter.w(CacheRegistry.getPage(382), CacheRegistry.getPage(383));
        } else {
            // Null listeners are ignored; removing an unknown listener does nothing.
            if (listener != null) {
                activityEventListeners.remove(listener);
            }
        }
    }

    public void removeActivityResultListener(OnActivityResultListener listener) {
        synchronized (activityResultListeners) {
            activityResultListeners.remove(listener);
        }
    }

    /**
     * Walks backwards so removals do not shift unvisited indices. With times [5, 20, 8] and
     * timestamp 10, index 2 and then index 0 are removed, leaving [20]. Times equal to the
     * timestamp also count as out of date.
     */
    public void removeOutOfDateNotifications(long timestamp) {
        synchronized (scheduledNotifications) {
            int size = scheduledNotifications.size();

            while (--size >= 0) {
                if (timestamp >= ((Long) scheduledTimes.get(size))) {
                    scheduledNotifications.remove(size);
                    scheduledTimes.remove(size);
                }
            }
        }
    }

    public void requestBackup() {
        try {
            BackupManager backupManager = new BackupManager(this);
            // Tells the backup service that key-value data changed. Failures are only logged.
            backupManager.dataChanged();
        } catch (Exception e) {
            SentryLogcatAdapter.e(CacheRegistry.getPage(384), CacheRegistry.getPage(385), e);
        }
    }

    /**
     * Repeated calls finish only once.
     */
    public void requestFinish() {
        if (finishRequested) {
            return;
        }

        finishRequested = true;
        finish();
    }

    /**
     * Receives an opaque native callback pointer and posts it, wrapped in CallbackRunnable, to the
     * main looper. The engine may call this from any thread.
     */
    public void runInUiThreadFromCpp(long callbackPtr) {
        mainHandler.post(new CallbackRunnable(this, callbackPtr));
    }

    /**
     * Posts to the GL view, so the runnable executes on the UI thread. Without a view the runnable
     * is dropped and, when native is loaded, reported through logDebuggerException.
     */
    public void runOnView(Runnable runnable) {
        if (runnable != null) {
            if (glView != null) {
                glView.post(runnable);
            } else if (isNativeLibraryLoaded()) {
                String msg = CacheRegistry.getPage(386) + runnable.toString();
                logDebuggerException(msg);
            }
        }
    }

    public void setFixedSize(int width, int height) {
        // The margins are rescaled afterwards because resizing can change the view's scale.
        glView.setFixedSize(width, height);
        setScaledSafeMargins();
    }

    public void setScaledSafeMargins() {
        float scaleX = getView().getScaleX();
        float scaleY = getView().getScaleY();
        // Each margin is scaled and then truncated. For example, a top margin of 100 with scaleY
        // 0.75 gives 75, and 101 with 0.5 gives 50.
        setSafeMargins((int) (safeMarginTop * scaleY), (int) (safeMarginBottom * scaleY), (int) (safeMarginLeft * scaleX), (int) (safeMarginRight * scaleX));
    }

    public void setSystemUiVisibility() {
        if (glView == null) {
            return;
        }

        // 5894 is the default flag set, applied unless systemUiFlags was already set. The call
        // does nothing until the GL view exists.
        if (systemUiFlags == -1) {
            systemUiFlags = 5894;
        }

        glView.setSystemUiVisibility(systemUiFlags);
    }

    public void setSystemUiVisibilityDelayed(long delay) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a Looper
        // thread such as the UI thread, where onKeyUp runs.
        new Handler().postDelayed(new ActivityRunnable(this, 2), delay);
    }

    public void showStorePage(String url, String returnUrl, ShowStorePageListener listener) {
        AtomicBoolean storePageRequestPending = this.storePageRequestPending;
        // Claims the single pending slot. A second call while one is outstanding completes with
        // false immediately.
        if (storePageRequestPending.compareAndSet(false, true)) {
            PackageManager packageManager = getPackageManager();
            Intent storeIntent = new Intent(CacheRegistry.getPage(387));

            storeIntent.setPackage(CacheRegistry.getPage(388));

            StringBuilder builder = new StringBuilder(CacheRegistry.getPage(389)).append(url);
            String separator = CacheRegistry.getPage(390);

            Uri marketUriObj = Uri.parse(builder.append(separator).append(returnUrl).toString());
            storeIntent.setData(marketUriObj);

            // If the store app cannot handle the URI, a second URI prefix is tried with no package
            // restriction, and the extras are not added.
            if (storeIntent.resolveActivity(packageManager) != null) {
                storeIntent.putExtra(CacheRegistry.getPage(391), true);
                storeIntent.putExtra(CacheRegistry.getPage(392), getPackageName());
            } else {
                builder = new StringBuilder(CacheRegistry.getPage(393));
                marketUriObj = Uri.parse(builder.append(url).append(separator).append(returnUrl).toString());
                storeIntent.setData(marketUriObj);
                storeIntent.setPackage(null);
            }

            // The listener is registered before starting the activity, so the result cannot arrive
            // unseen. On ActivityNotFoundException the listener and the pending flag are rolled
            // back and the caller gets false.
            OnActivityResultListener resultListener = new StorePageResultListener(this, listener);
            addActivityResultListener(resultListener);

            try {
                startActivityForResult(storeIntent, SHOW_STORE_PAGE_REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                removeActivityResultListener(resultListener);
                storePageRequestPending.set(false);
                listener.onCompletion(false);
            }
        } else {
            listener.onCompletion(false);
        }
    }

    public void tencentLoginDone() {
    }

    public synchronized void storeKeyValue(String key, String value) {
        // Does nothing before onCreate has created securePreferences.
        if (securePreferences == null) {
            return;
        }

        boolean updatePrimaryBackup = storePreferenceValue(key, value, keyValuePreferences);
        // Both stores are written before this check, and a backup is requested when either value
        // changed.
        if (storePreferenceValue(key, value, securePreferences) | updatePrimaryBackup) {
            requestBackup();
        }
    }

    public void removeOutOfDateNotifications() {
        // Skips taking the lock when nothing is queued.
        if (!scheduledNotifications.isEmpty()) {
            removeOutOfDateNotifications(System.currentTimeMillis());
        }
    }
}

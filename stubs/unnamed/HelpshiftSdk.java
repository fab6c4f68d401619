package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.helpshift.activities.HSMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stands in for the support-chat SDK's core (its renamed internal singleton). It keeps what it is
 * given: the install key, domain and config, the logged-in user, the push token, breadcrumbs and
 * language (in its own preferences, read back through the tree's store holders), the pushes it
 * handled and the requests it would have sent (the outbox). Its screens are one plain activity. It
 * counts pushes as unread agent messages until the conversation is opened, and tells the app's
 * listener, on the main thread, of opened and closed sessions and of the unread count.
 */
public final class HelpshiftSdk {
    public static final String EVENT_SESSION_STARTED = "helpshiftSessionStarted";
    public static final String EVENT_SESSION_ENDED = "helpshiftSessionEnded";
    public static final String EVENT_UNREAD_COUNT = "receivedUnreadMessageCount";
    public static final String DATA_COUNT = "count";
    public static final String SCREEN_CONVERSATION = "conversation";
    public static final String SCREEN_FAQS = "faqs";
    public static final String SCREEN_FAQ_SECTION = "faqSection";
    public static final String SCREEN_SINGLE_FAQ = "singleFaq";
    public static final String EXTRA_SCREEN = "screen";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_CONFIG = "config";

    /** The app's listener for the SDK's events. */
    public interface EventsListener {
        void onEventOccurred(String event, Map<String, Object> data);
    }

    public static HelpshiftSdk instance;

    public final String platformId;
    public final String domain;
    public final Map<String, Object> installConfig;
    /** The SDK's serial background queue. */
    public final Handler taskQueue;
    public final Worker worker;
    /** The persistent store: a holder of a holder of the SDK's preferences. */
    public final MultiTypeHolder localStore;
    public final Context platform;
    /** The requests that the SDK would have sent to its server, in order. */
    public final List<Object> networkClient = new ArrayList<>();
    /** The logged-in user's data. */
    public final HashMap<String, Object> userManager = new HashMap<>();
    public final SyncManager syncManager;
    public final SyncController syncController;
    public final ChatSettings chatSettings;
    public final List<Map> pushes = new ArrayList<>();
    public String language;
    public int unreadCount;
    public EventsListener listener;

    private HelpshiftSdk(Context context, String platformId, String domain, Map<String, Object> config) {
        this.platformId = platformId;
        this.domain = domain;
        this.installConfig = new HashMap<>(config);
        platform = context.getApplicationContext();
        HandlerThread thread = new HandlerThread("hs-sdk");
        thread.start();
        taskQueue = new Handler(thread.getLooper());
        worker = new Worker(taskQueue);
        localStore = new MultiTypeHolder(new MultiTypeHolder(platform, "hs_store"), 16);
        localStore.putString("platform_id", platformId);
        ExecutorHolder executorHolder = new ExecutorHolder(new BridgeAdapter((Executor) taskQueue::post, 0));
        syncManager = new SyncManager(localStore, executorHolder, networkClient);
        syncController = new SyncController(syncManager);
        chatSettings = new ChatSettings(localStore, new TaskRegistry(), this);
    }

    /** Installs once; an empty key or domain is refused, as the SDK refuses it. */
    public static void install(Context context, String platformId, String domain, Map<String, Object> config) {
        if (instance != null) {
            return;
        }
        if (StringUtils.isEmpty(platformId) || StringUtils.isEmpty(domain)) {
            Log.e("Helpshift", "Install call has empty platform id or domain");
            return;
        }
        instance = new HelpshiftSdk(context, platformId, domain, config);
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    /** The stand-in installs in one step, so installed and initialised are the same. */
    public static boolean isInstalled() {
        return instance != null;
    }

    public static void setEventsListener(EventsListener listener) {
        if (instance != null) {
            instance.listener = listener;
        }
    }

    public static void login(Map<String, Object> user) {
        if (instance == null) {
            return;
        }
        instance.userManager.clear();
        instance.userManager.putAll(user);
    }

    /**
     * Opens a support screen (one of SCREEN_*, with the section or FAQ id where it has one) with a
     * copy of the options. Opening the conversation reads its messages, so the unread count drops
     * to 0.
     */
    public static void show(Activity activity, String screen, String id, Map options) {
        if (instance == null) {
            Log.e("Helpshift", "SDK not installed, no " + screen + " screen");
            return;
        }
        HelpshiftSdk sdk = instance;
        if (SCREEN_CONVERSATION.equals(screen)) {
            sdk.taskQueue.post(() -> sdk.unreadCount = 0);
        }
        sdk.syncManager.pendingEvents.put(screen);
        activity.startActivity(new Intent(activity, HSMainActivity.class).putExtra(EXTRA_SCREEN, screen)
                .putExtra(EXTRA_ID, id).putExtra(EXTRA_CONFIG, new HashMap(options)));
    }

    /** Keeps the token; it counts as synced once the registry has sent it. */
    public void registerPushToken(String token) {
        localStore.putString("current_push_token", token);
    }

    /** Tells the listener of an event on the main thread. */
    public void notifyEvent(String event, Map<String, Object> data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onEventOccurred(event, data);
            }
        });
    }
}

/*
 * Drives MultiTaskRunnable, which picks a task from its integer id and runs it on one or two
 * objects. The tasks cover the external web view's tab and browser paths, hiding the in-app web
 * view and adding its script bridge, answers on the plugin method channel, small value hand-offs,
 * consent setup, analytics tracking with plugins and contexts, and crash-reporter work. A started
 * app fixture supplies the Activity, and Robolectric shadows show the started intents, evaluated
 * scripts, dialogs and looper timing. The shared seen list records what callbacks received, in
 * order.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import com.sellerex.id.scid_plugin.mobile_scanner.objects.MobileScannerStartParameters;
import com.sellerex.titan.GameApp;
import com.sellerex.titan.GameAppFixture;
import com.sellerex.titan.ScExternalWebView;
import com.sellerex.titan.TitanWebView;
import com.usercentrics.sdk.UsercentricsOptions;

import io.flutter.plugin.common.MethodChannel;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.android.core.FeedbackShakeIntegration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.ndk.NativeScope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskRunnableTest {
    private static final String PAGE = "http://127.0.0.1:8080/page.html";
    /**
     * Collects callback arguments in call order, so each test checks order as well as content.
     */
    private final List<Object> seen = new ArrayList<>();
    /**
     * A started app Activity that tasks use to start intents and reach the window.
     */
    private final GameApp app = GameAppFixture.start().get();

    /**
     * A web view that records page failures and closes in seen instead of acting on them.
     */
    private ScExternalWebView webView() {
        return new ScExternalWebView() {
            @Override
            public void onPageFailed(String url) {
                seen.add("failed " + url);
            }

            @Override
            public void onClosed() {
                seen.add("closed");
            }
        };
    }

    @Test
    public void theTabsResultClosesThePageOnce() {
        ScExternalWebView view = webView();
        view.init();
        view.loadURL(PAGE);
        shadowOf(Looper.getMainLooper()).idle();
        // Loading the page starts one activity for a result, and that intent is used to send
        // results back.
        Intent tab = shadowOf(app).getNextStartedActivityForResult().intent;
        shadowOf(app).receiveResult(tab, Activity.RESULT_CANCELED, null);
        // A second result for the same intent must not close the page again.
        shadowOf(app).receiveResult(tab, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("closed"), seen);
    }

    @Test
    public void withoutTheTabAPageOpensInTheBrowserAndAFailedOpenEndsTheTimeout() {
        ScExternalWebView view = webView();
        // Task 5 falls back to a VIEW intent carrying the page URL, keeps the view hidden and
        // leaves no timeout pending.
        new MultiTaskRunnable(5, view, PAGE).run();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(PAGE, browser.getDataString());
        assertFalse(view.isVisible());
        assertNull(view.timeoutTask);

        // Task 6 runs on the view and the app first; this order is kept for the check below.
        new MultiTaskRunnable(6, view, app).run();
        // From here on, starting an intent that no activity handles throws, so the next open
        // fails.
        shadowOf(app.getApplication()).checkActivities(true);
        new MultiTaskRunnable(5, view, PAGE).run();
        // Running two minutes of looper time shows no timeout fires after the failed open: no
        // failure and no close is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(2));
        assertFalse(view.isVisible());
        assertTrue(seen.isEmpty());
    }

    @Test
    public void webViewTasksHideTheViewAndAddTheBridgeWhenThePageLacksIt() {
        TitanWebView titan = new TitanWebView(app);
        // Without a content view, task 12 leaves the web view visible.
        new MultiTaskRunnable(12, titan, app).run();
        assertEquals(View.VISIBLE, titan.getVisibility());

        View content = new View(app);
        titan.contentView = content;
        titan.savedSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        // Task 11 wires the content view's touches to the web view, so a tap on the content clicks
        // it.
        new MultiTaskRunnable(11, titan, titan).run();
        titan.setOnClickListener(v -> seen.add("click"));
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point make one tap, which the content forwards as one
        // click.
        content.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(Arrays.asList("click"), seen);

        // Once a content view exists, task 12 hides it fully (invisible, alpha 0), removes the web
        // view from layout and restores the saved soft-input mode on the window.
        new MultiTaskRunnable(12, titan, app).run();
        assertEquals(View.INVISIBLE, content.getVisibility());
        assertEquals(0f, content.getAlpha(), 0f);
        assertEquals(View.GONE, titan.getVisibility());
        assertEquals(titan.savedSoftInputMode, app.getWindow().getAttributes().softInputMode);

        // Task 13 first evaluates a probe script and keeps its callback so the answer decides
        // whether the bridge is added.
        new MultiTaskRunnable(13, new TitanWebView.TitanWebViewClient("ping: null,"), titan).run();
        ValueCallback<String> probe = shadowOf(titan).getLastEvaluatedJavascriptCallback();
        String probeScript = shadowOf(titan).getLastEvaluatedJavascript();
        // A "true" answer means the page has the bridge, so no further script is evaluated.
        probe.onReceiveValue("true");
        assertEquals(probeScript, shadowOf(titan).getLastEvaluatedJavascript());
        // On "false" the bridge script is injected, with the client's text placed before
        // postMessage inside the bridge object.
        probe.onReceiveValue("false");
        assertTrue(shadowOf(titan).getLastEvaluatedJavascript().contains("window.bridge = {ping: null,postMessage"));
    }

    @Test
    public void flutterTasksAnswerTheChannel() {
        MethodChannel.Result result = new MethodChannel.Result() {
            public void success(Object value) {
                seen.add(value.toString());
            }

            public void error(String code, String message, Object details) {
            }

            public void notImplemented() {
            }
        };
        // Task 1 answers with the texture id, the width and height as a size map, and the camera
        // count.
        new MultiTaskRunnable(1, result, new MobileScannerStartParameters(640.0, 480.0, 3L, 2)).run();
        // Task 2 answers with the texture id, the rotation and the size.
        new MultiTaskRunnable(2, result, new TextureInfo(5L, 90, 1280.0, 720.0)).run();
        assertEquals(Arrays.asList("{textureId=3, size={width=640.0, height=480.0}, numberOfCameras=2}",
                "{textureId=5, rotation=90, size={width=1280.0, height=720.0}}"), seen);
    }

    @Test
    public void smallTasksHandTheirValuesOn() {
        ImageReaderWrapper reader = new ImageReaderWrapper();
        // Tasks 0, 3, 4 and 8 each hand the second object to the first, so seen gets them in call
        // order.
        new MultiTaskRunnable(0, reader, (OnImageAvailableListener) seen::add).run();
        ProgressEvent progress = new ProgressEvent();
        new MultiTaskRunnable(3, (EventSink) seen::add, progress).run();
        new MultiTaskRunnable(4, (FontHolder) seen::add, Typeface.DEFAULT).run();
        CallbackValue value = new CallbackValue();
        new MultiTaskRunnable(8, (ConsumerHolder) seen::add, value).run();
        // Task 10 creates a TagEvent and hands it to the consumer held in the reference.
        new MultiTaskRunnable(10, new EventWrapper(), new AtomicReference<>((ConsumerHolder) seen::add)).run();
        assertEquals(Arrays.asList(reader, progress, Typeface.DEFAULT, value), seen.subList(0, 4));
        assertTrue(seen.get(4) instanceof TagEvent);

        View view = new View(app);
        view.setTag(0x7f000002, "old");
        // Task 17 stores a Long under the first tag id and clears the second.
        new MultiTaskRunnable(17, new ViewTagHolder(0x7f000001, 0x7f000002), new View[] {view}).run();
        assertTrue(view.getTag(0x7f000001) instanceof Long);
        assertNull(view.getTag(0x7f000002));
    }

    @Test
    public void theConsentTaskInitializesTheSdk() throws Exception {
        UsercentricsOptions options = new UsercentricsOptions("settings", "en", "latest", 10000L, LogLevel.NONE, null, false, null, 10000L);
        // Task 16 initializes the SDK, and the ready callbacks end with a result whose value is a
        // MediationHolder.
        new MultiTaskRunnable(16, app, options).run();
        assertTrue(((Result) SdkState.INSTANCE.getReadyCallbacks().getResult()).value instanceof MediationHolder);
    }

    private static EventData event(String schema, String name) {
        // A null schema sets the third constructor argument to true; the test for filters relies
        // on that path.
        EventData event = new EventData(name, schema, schema == null, new java.util.HashMap<>());
        // The event carries its own "k" so the test can show a plugin's "k" does not overwrite the
        // event's payload.
        event.getPayload().put("k", "own");
        return event;
    }

    private AnalyticsTracker tracker() {
        // A tracker under namespace "ns" with cache settings pointing at a local endpoint.
        return new AnalyticsTracker(app, "ns", new CacheSettings(app, "http://127.0.0.1"));
    }

    private static Map<String, Object> track(AnalyticsTracker tracker, EventData event) throws Exception {
        JsonHolder batch = new JsonHolder();
        batch.setEntries(Arrays.asList(new Pair<>(new ListenerKey(), event)));
        // Task 15 sends every entry in the batch to the tracker.
        new MultiTaskRunnable(15, batch, tracker).run();
        // Waits on an empty task on the tracker's executor, used as a barrier before reading the
        // emitter.
        TaskExecutor.executor.submit(() -> { }).get();
        // Returns the first emitted event's map, or null when nothing was emitted.
        return tracker.getEmitter().getEvents().isEmpty() ? null : tracker.getEmitter().getEvents().get(0).getMap();
    }

    @Test
    public void aTrackedEventCarriesItsFieldsAndContexts() throws Exception {
        AnalyticsTracker tracker = tracker();
        TrackerSubject subject = new TrackerSubject();
        subject.getStandardPairs().put("uid", "user");
        subject.getStandardPairs().put("res", "1x1");
        tracker.setSubject(subject);
        // Anonymisation drops the user id, which is why uid is missing from the sent event below.
        tracker.setUserAnonymisation(true);
        tracker.setApplicationContext(true);
        tracker.setPlatformContextEnabled(true);
        tracker.setGdprContext(new GdprEntity(3, "doc", "1", null));
        // The plugin returns state, looked up by the plugin's identifier "p1", under "extra", and
        // a "k" that clashes with the event's own.
        Listener plugin = new Listener(0) {
            @Override
            public Map<String, Object> additionalPayload(EventData event, Object state) {
                return Map.of("k", "plugin", "extra", state);
            }
        };
        tracker.getPlugins().getPayloadPlugins().put("*", new ArrayList<>(Arrays.asList(plugin)));
        tracker.getPlugins().getIdentifiers().put(plugin, "p1");
        EventData event = event("iglu:a/b/jsonschema/1-0-0", "b");
        // State keyed by the plugin identifier is what additionalPayload receives.
        event.setState(new EventData.State(Map.of("p1", "on")));

        Map<String, Object> sent = track(tracker, event);
        assertEquals("ue", sent.get("e"));
        assertEquals("mob", sent.get("p"));
        assertEquals(app.getPackageName(), sent.get("aid"));
        assertEquals("1x1", sent.get("res"));
        // The subject's uid is removed while res is kept.
        assertFalse(sent.containsKey("uid"));
        // The plugin's payload went only into the sent data; the event's own map still holds
        // "own".
        assertEquals("own", event.getPayload().get("k"));
        String body = new String(Base64.decode((String) sent.get("ue_px"), 0));
        assertTrue(body, body.contains("\"extra\":\"on\""));
        String contexts = new String(Base64.decode((String) sent.get("cx"), 0));
        assertTrue(contexts, contexts.contains("mobile_context") && contexts.contains("legal_obligation"));
        // The slash appears escaped in the encoded JSON, so the match uses the escaped form.
        assertTrue(contexts, contexts.contains("application\\/jsonschema"));
    }

    @Test
    public void theConsentBasisIsTheSameUnderATurkishLocale() throws Exception {
        Locale saved = Locale.getDefault();
        // The Turkish default locale changes how 'i' and 'I' change case, so case conversion that
        // depends on the default locale would change the basis name.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            AnalyticsTracker tracker = tracker();
            tracker.setGdprContext(new GdprEntity(6, "doc", "1", null));
            String contexts = new String(Base64.decode((String) track(tracker, event("iglu:a/b/jsonschema/1-0-0", "b")).get("cx"), 0));
            assertTrue(contexts, contexts.contains("\"legitimate_interests\""));
        } finally {
            // Restores the default locale so later tests run under it.
            Locale.setDefault(saved);
        }
    }

    @Test
    public void aFilterPluginDropsTheEvent() throws Exception {
        AnalyticsTracker tracker = tracker();
        // A filter that rejects "se" events; afterTrack fails the test if a dropped event still
        // reaches it.
        Listener filter = new Listener(3) {
            @Override
            public void afterTrack(EventData event) {
                fail("a dropped event is not tracked");
            }
        };
        tracker.getPlugins().getFilterPlugins().put("se", new ArrayList<>(Arrays.asList(filter)));
        tracker.getPlugins().getAfterTrackPlugins().put("se", new ArrayList<>(Arrays.asList(filter)));
        tracker.getPlugins().getIdentifiers().put(filter, "f");
        // A dropped event reaches no emitter, so track returns null.
        assertNull(track(tracker, event(null, "se")));
    }

    @Test
    public void crashReporterTasksWorkOnTheirObjects() throws Exception {
        io.sentry.g4 scopes = new io.sentry.g4();
        io.sentry.g1 executor = new io.sentry.g1();
        // Task 18 shuts down the executor it is given.
        new MultiTaskRunnable(18, scopes, executor).run();
        assertTrue(executor.executor.isShutdown());

        io.sentry.k1 ttfd = new io.sentry.k1();
        // The runnable's other constructor takes the integration and two k1 objects; the first
        // ends with status "deadline_exceeded".
        new MultiTaskRunnable(new io.sentry.android.core.ActivityLifecycleIntegration(), ttfd, new io.sentry.k1()).run();
        assertEquals("deadline_exceeded", ttfd.status);

        io.sentry.android.core.AnrIntegration anr = new io.sentry.android.core.AnrIntegration();
        // With b set, task 20 starts no watchdog.
        anr.b = true;
        new MultiTaskRunnable(20, anr, new SentryAndroidOptions()).run();
        assertNull(anr.watchdog);
        // With b cleared, task 20 starts a live watchdog thread and leaves c_2 unlocked
        // afterwards.
        anr.b = false;
        new MultiTaskRunnable(20, anr, new SentryAndroidOptions()).run();
        assertTrue(anr.watchdog.isAlive());
        assertFalse(anr.c_2.isLocked());
        // Sets b again after the watchdog has started.
        anr.b = true;

        io.sentry.android.core.internal.util.r frames = new io.sentry.android.core.internal.util.r();
        // Task 26 fills field V and reports through the given logger.
        new MultiTaskRunnable(26, frames, (ILogger) (level, message, args) -> seen.add(message)).run();
        assertNotNull(frames.V);

        SentryAndroidOptions options = new SentryAndroidOptions();
        io.sentry.android.ndk.b observer = new io.sentry.android.ndk.b(options);
        io.sentry.f crumb = new io.sentry.f();
        crumb.w = SentryLevel.ERROR;
        crumb.d = "tap";
        new MultiTaskRunnable(28, observer, crumb).run();
        crumb.b().put("n", 1);
        // The second run carries data, so it is written as JSON in slot 5, while the first run
        // left that slot null.
        new MultiTaskRunnable(28, observer, crumb).run();
        assertNull(NativeScope.breadcrumbs.get(0).get(5));
        // Each breadcrumb list starts with the lower-cased level, then the message, then two
        // nulls.
        assertEquals(Arrays.asList("error", "tap", null, null), NativeScope.breadcrumbs.get(1).subList(0, 4));
        assertEquals("{\"n\":1}", NativeScope.breadcrumbs.get(1).get(5));
        io.sentry.b7 trace = new io.sentry.b7();
        new MultiTaskRunnable(29, observer, trace).run();
        // Task 29 copies the trace's span id into the native scope.
        assertEquals(trace.b.a(), NativeScope.spanId);
    }

    @Test
    public void theShakeDialogRestoresTheFormCallbackWhenItCloses() {
        SentryAndroidOptions options = new SentryAndroidOptions();
        Runnable previous = () -> seen.add("closed");
        // The earlier form callback, which must come back after the dialog closes.
        options.getFeedbackOptions().h = previous;
        FeedbackShakeIntegration shake = new FeedbackShakeIntegration(options);
        // Task 22 marks the dialog as shown, opens it and installs its own close callback.
        new MultiTaskRunnable(22, shake, app).run();
        assertTrue(shake.e);
        assertTrue(ShadowDialog.getLatestDialog() instanceof io.sentry.android.core.s1);

        // Running the installed callback clears the shown flag, puts the earlier callback back and
        // runs it once.
        options.getFeedbackOptions().h.run();
        assertFalse(shake.e);
        assertSame(previous, options.getFeedbackOptions().h);
        assertEquals(Arrays.asList("closed"), seen);
    }
}

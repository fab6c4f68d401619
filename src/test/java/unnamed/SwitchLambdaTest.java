/*
 * Robolectric tests for SwitchLambda, a single lambda class whose first constructor argument
 * chooses which behavior invoke runs. Each case is fed the objects its caller would capture. ready
 * and errors collect what onReady and onError receive. sdk() writes a services JSON string into
 * the "usercentrics" preferences and then builds a fresh MediationHolder, so each case starts from
 * chosen stored data. Cases that post to the main thread deliver nothing until the main looper is
 * idled.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.usercentrics.sdk.UsercentricsOptions;
import com.usercentrics.sdk.UsercentricsReadyStatus;
import com.usercentrics.sdk.services.tcf.interfaces.IdAndName;
import com.usercentrics.tcf.core.model.gvl.RetentionPeriod;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwitchLambdaTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> ready = new ArrayList<>();
    private final List<Object> errors = new ArrayList<>();
    /**
     * Function1 must return Unit, so add returns Unit.INSTANCE, letting these Java lambdas serve
     * as callbacks.
     */
    private final Function1<Object, Unit> onReady = status -> add(ready, status);
    private final Function1<Object, Unit> onError = error -> add(errors, error);

    private static Unit add(List<Object> list, Object value) {
        list.add(value);
        return Unit.INSTANCE;
    }

    private MediationHolder sdk(String services) {
        // commit writes synchronously, unlike apply, so the holder built on the next line already
        // sees the services string.
        context.getSharedPreferences("usercentrics", Context.MODE_PRIVATE).edit().putString("services", services).commit();
        return new MediationHolder(context, new UsercentricsOptions("settings", "en", "1", 0L, LogLevel.NONE, null, false, null, 0L));
    }

    /** Case 7 as the tracker's configuration is applied. */
    @Test
    public void trackerSettingsKeepTheConfiguredSessionTimeouts() {
        AnalyticsTracker tracker = new AnalyticsTracker(context, "ns", new CacheSettings(context, "http://127.0.0.1"));
        // An empty anonymous Tracker keeps its defaults. Session returns two different values so
        // the test can tell the foreground and background timeouts apart.
        TrackerProvider config = new TrackerProvider(new TrackerProvider.Tracker() { }, new TrackerProvider.Session() {
            @Override
            public long foregroundTimeout() {
                return 600L;
            }

            @Override
            public long backgroundTimeout() {
                return 120L;
            }
        });
        config.setGdprConfiguration(new TrackerProvider.Gdpr(null));
        // Case 7 copies both session timeouts onto the tracker unchanged.
        new SwitchLambda(7, new TrackerSubject(), config).invoke(tracker);
        assertEquals(600L, tracker.getForegroundTimeout());
        assertEquals(120L, tracker.getBackgroundTimeout());
    }

    /** Case 10 as getConsentOrShowDialog and showDialog queue it on the ready result. */
    @Test
    public void readyResultGivesStatusOrWrappedError() {
        // An essential "ads" service in storage gives a status whose a is true and whose first b
        // entry has id "ads".
        new SwitchLambda(10, onReady, onError).invoke(new Result(sdk("[{\"id\":\"ads\",\"essential\":true}]")));
        UsercentricsReadyStatus status = (UsercentricsReadyStatus) ready.get(0);
        assertTrue(status.a);
        assertEquals("ads", status.b.get(0).a);
        assertTrue(errors.isEmpty());

        // readyStatus() throws: only onError runs, with the error wrapped in SdkException
        new SwitchLambda(10, onReady, onError).invoke(new Result(sdk("not json")));
        assertEquals(1, ready.size());
        // "not json" makes reading fail. The expected chain is SdkError, then an error with the
        // unreadable message, then SdkException.
        SdkError unreadable = (SdkError) errors.get(0);
        assertEquals("Stored consent unreadable", unreadable.getCause().getMessage());
        assertTrue(unreadable.getCause().getCause() instanceof SdkException);

        SdkException failed = new SdkException("No settings id", null);
        // A Failure result skips reading, and its exception becomes the SdkError's direct cause.
        new SwitchLambda(10, onReady, onError).invoke(new Result(new Failure(failed)));
        assertSame(failed, ((SdkError) errors.get(1)).getCause());
        assertEquals(1, ready.size());
    }

    /** Cases 13 and 14 as reset() hands them to the session-clearing task. */
    @Test
    public void resetOutcomesArePostedToMainThread() {
        MediationHolder sdk = sdk("[{\"id\":\"maps\"}]");
        // Both cases post to the main thread, so both lists stay empty until the idle below.
        new SwitchLambda(13, sdk, onReady).invoke(sdk.readyStatus());
        new SwitchLambda(14, sdk, onError).invoke(new IllegalStateException("reset failed"));
        assertTrue(ready.isEmpty() && errors.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("maps", ((UsercentricsReadyStatus) ready.get(0)).b.get(0).a);
        assertEquals("reset failed", ((SdkError) errors.get(0)).getMessage());
    }

    /** Case 16 as showDialogNow hands it the screen request. */
    @Test
    public void screenIsLaunchedWithContextAndCloseAction() {
        MediationHolder sdk = sdk("[]");
        SdkSettings settings = new SdkSettings(new UsercentricsOptions("settings", "en", "1", 0L, LogLevel.NONE, null, false, null, 0L));
        ValueHolder host = new ValueHolder(sdk, settings, "settings", null);
        List<Object> launched = new ArrayList<>();
        ScreenRequest request = new ScreenRequest(new ArrayList<>());
        // Case 16 builds ScreenArguments from the request, a context of holder, settings and
        // settings id, and a close action that captures host.
        new SwitchLambda(16, (Function1<Object, Unit>) args -> add(launched, args), host).invoke(request);
        ScreenArguments args = (ScreenArguments) launched.get(0);
        assertSame(request, args.request);
        assertSame(sdk, args.context.holder);
        assertSame(settings, args.context.settings);
        assertEquals("settings", args.context.settingsId);
        assertSame(host, ((HolderAction) args.onClose.captured).holder);
    }

    @Test
    public void retentionLineHasLabelOnlyWithPeriod() {
        IdAndName ads = new IdAndName(3, " Ads ");
        LabelsProvider labels = () -> new LabelsProvider.Labels("Retention");
        // " Ads " is trimmed and bulleted. Id 3 has a retention of 30, so the labelled suffix is
        // added.
        assertEquals("\u2022 Ads (Retention: 30)",
                new SwitchLambda(9, new RetentionPeriod(Collections.singletonMap(3, 30)), labels).invoke(ads));
        // With no retention map the line ends after the name.
        assertEquals("\u2022 Ads", new SwitchLambda(9, new RetentionPeriod(null), labels).invoke(ads));
    }

    @Test
    public void actorCloseFailsQueuedUpdates() {
        MessageActor actor = new MessageActor();
        UpdateMessage first = new UpdateMessage();
        UpdateMessage second = new UpdateMessage();
        // Two updates wait on the actor's channel. trySend adds them without suspending.
        actor.getMessageQueue().trySend(first);
        actor.getMessageQueue().trySend(second);
        IOException cause = new IOException("disk full");
        // Case 8 passes the cause to onError and fails each queued update's ack with that same
        // exception.
        new SwitchLambda(8, onError, actor).invoke(cause);
        assertSame(cause, errors.get(0));
        assertSame(cause, first.getAck().getCompletionExceptionOrNull());
        assertSame(cause, second.getAck().getCompletionExceptionOrNull());
    }
}

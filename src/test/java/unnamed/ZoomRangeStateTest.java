// Not compiled yet: goes to src/test/java once ZoomRangeState.kt is built (with GameApp, which
// CaptureRequestBuilder imports). It passed against this tree with that import set aside.
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Insets;
import android.hardware.camera2.*;
import android.util.Log;
import android.util.Range;
import android.view.*;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.b;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.internal.play_billing.zzlk;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZoomRangeStateTest {
    static class TestMenu extends RoboMenu implements MenuBuilder {}

    static class TestPopup extends PopupWindow {
        boolean showing = true;
        @Override public boolean isShowing() { return showing; }
        @Override public void dismiss() { showing = false; }
    }

    @Test
    public void billingLoggerHandsEventsToItsTransportUnlessDisabled() {
        BillingClientHolder transport = new BillingClientHolder();
        zzlk event = new zzlk("purchase");
        new ZoomRangeState(0, transport, false).logBillingEvent(event);
        ZoomRangeState.DISABLED.logBillingEvent(event);
        ZoomRangeState.fromMessage("no transport").logBillingEvent(event); // falls into "logging failed."
        assertEquals(1, transport.logged.size());
        assertSame(event, transport.logged.get(0).event);
    }

    @Test
    public void zoomRatioStrategyReadsRangeAndRequestsOverrideWhenListed() {
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(chars).set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new Range<>(0.6f, 8f));
        ZoomRangeState plain = new ZoomRangeState(new CameraAttributes(chars));
        shadowOf(chars).set(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES,
                new int[] {CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM});
        ZoomRangeState overriding = new ZoomRangeState(new CameraAttributes(chars));
        assertEquals(0.6f, plain.getMinZoom(), 0f);
        assertEquals(8f, plain.getMaxZoom(), 0f);
        CaptureRequestBuilder a = new CaptureRequestBuilder(), b = new CaptureRequestBuilder();
        plain.applyZoomRatio(a);
        overriding.applyZoomRatio(b);
        assertEquals(1f, a.options.map.get(CaptureRequest.CONTROL_ZOOM_RATIO));
        assertFalse(a.options.map.containsKey(CaptureRequest.CONTROL_SETTINGS_OVERRIDE));
        assertEquals(CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM,
                b.options.map.get(CaptureRequest.CONTROL_SETTINGS_OVERRIDE));
    }

    @Test
    public void requestMonitorTracksWrappedRequestsUntilDoneOrCancelled() throws Exception {
        List<String> seen = new ArrayList<>();
        CameraCaptureSession.CaptureCallback mine = new CameraCaptureSession.CaptureCallback() {
            @Override public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest r, TotalCaptureResult t) {
                seen.add("done");
            }
        };
        ZoomRangeState off = new ZoomRangeState(false);
        assertSame(mine, off.wrapCaptureCallback(mine));
        assertSame(EmptyTask.EMPTY, off.combineCallbacks());

        ZoomRangeState monitor = new ZoomRangeState(true);
        CameraCaptureSession.CaptureCallback wrapped = monitor.wrapCaptureCallback(mine);
        ListenableTask<?> all = monitor.combineCallbacks();
        assertFalse(all.isDone());
        wrapped.onCaptureCompleted(null, null, null);
        assertEquals(Collections.singletonList("done"), seen);
        assertTrue(((List<?>) monitor.payload).isEmpty());
        assertNull(all.get(1, TimeUnit.SECONDS));

        monitor.wrapCaptureCallback(null);
        ListenableTask<?> pending = monitor.combineCallbacks();
        monitor.cancelAll();
        assertTrue(((List<?>) monitor.payload).isEmpty());
        assertTrue(pending.isDone() && !pending.isCancelled());
    }

    @Test
    public void firstStrongDirectionFallsBackToDefault() {
        ZoomRangeState ltrDefault = new ZoomRangeState(ConfigHolder.FIRST_STRONG, false);
        ZoomRangeState rtlDefault = new ZoomRangeState(ConfigHolder.FIRST_STRONG, true);
        assertFalse(ltrDefault.checkDirectionality("1a\u05d0", 3));
        assertTrue(ltrDefault.checkDirectionality("1\u05d0a", 3));
        assertTrue(rtlDefault.checkDirectionality("12\u05d0", 2));
        assertTrue(new ZoomRangeState(1, null, true).checkDirectionality("abc", 3));
        assertThrows(IllegalArgumentException.class, () -> ltrDefault.checkDirectionality("ab", 3));
    }

    @Test
    public void jsonComposerWritesNumbersAndEscapedStrings() {
        JsonWriter writer = new JsonWriter();
        ZoomRangeState composer = new ZoomRangeState(writer);
        composer.appendByte((byte) -5);
        composer.appendChar(',');
        composer.appendShort((short) 7);
        composer.appendInt(-2);
        composer.appendLong(1L << 40);
        composer.appendQuoted("plain");
        String longText = new String(new char[150]).replace('\0', 'x');
        composer.appendQuoted("a\"b\\\n\u0001" + longText + "\t");
        assertEquals("-5,7-21099511627776\"plain\"\"a\\\"b\\\\\\n\\u0001" + longText + "\\t\"",
                new String(writer.buffer, 0, writer.position));
    }

    @Test
    public void signInFinishEndsTheHubActivityWithItsResult() {
        SignInHubActivity activity = Robolectric.buildActivity(SignInHubActivity.class).setup().get();
        activity.e = Activity.RESULT_OK;
        activity.f = new Intent("done");
        MultiTypeHolder holder = new MultiTypeHolder(activity, 0);
        ZoomRangeState finish = new ZoomRangeState(new SignInResultHolder() {}, holder);
        finish.onSignInResult(null);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertSame(activity.f, shadowOf(activity).getResultIntent());
        assertTrue(activity.isFinishing() && finish.isFailed());
        assertEquals(holder.toString(), finish.toString());
    }

    @Test
    public void menuPanelCallbackDismissesPopupsOnceAndReportsFeature108() {
        List<String> calls = new ArrayList<>();
        Window.Callback window = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Window.Callback.class}, (p, m, args) -> {
                    calls.add(m.getName() + args[0]);
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        Toolbar toolbar = new Toolbar(RuntimeEnvironment.getApplication());
        b presenter = toolbar.a.h0 = new b();
        TestPopup overflow = new TestPopup(), subMenu = new TestPopup();
        presenter.overflowPopup = overflow;
        presenter.f0 = new MenuPopupHelper();
        presenter.f0.i = subMenu;
        ZoomRangeState callback = new ZoomRangeState(2, new PanelHost(new ToolbarWrapper(toolbar), window), false);
        TestMenu menu = new TestMenu();
        callback.failed = true;
        callback.closePanel(menu, true);
        assertTrue(calls.isEmpty() && overflow.showing);
        callback.failed = false;
        callback.closePanel(menu, true);
        assertTrue(callback.onMenuOpened(menu));
        assertEquals(Arrays.asList("onPanelClosed108", "onMenuOpened108"), calls);
        assertFalse(overflow.showing || subMenu.showing || callback.failed);
    }

    @Test
    public void bottomSheetInsetsSetPaddingMarginsAndGestureInset() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(10, 10));
        BottomSheetBehavior<View> sheet = new BottomSheetBehavior<>();
        sheet.n = sheet.o = sheet.p = sheet.r = sheet.t = true;
        sheet.peekHeight = 100;
        WindowInsets platform = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(1, 2, 3, 4))
                .setInsets(WindowInsets.Type.mandatorySystemGestures(), Insets.of(0, 0, 0, 20)).build();
        InsetsCompatHolder insets = new InsetsCompatHolder(platform);
        PaddingInfo padding = new PaddingInfo(5, 0, 6, 7);
        assertSame(insets, new ZoomRangeState(2, sheet, true).applyWindowInsets(view, insets, padding));
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        assertEquals(Arrays.asList(6, 9, 11, 1, 0, 2), Arrays.asList(view.getPaddingLeft(), view.getPaddingRight(),
                view.getPaddingBottom(), margins.leftMargin, margins.rightMargin, margins.topMargin));
        assertEquals(Arrays.asList(2, 4, 20, 120), Arrays.asList(sheet.v, sheet.u, sheet.l, sheet.effectivePeekHeight));
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        new ZoomRangeState(2, sheet, false).applyWindowInsets(view, insets, padding);
        assertEquals(Arrays.asList(7, 8), Arrays.asList(view.getPaddingLeft(), view.getPaddingRight()));
    }

    @Test
    public void debugLogGoesToLogcatAndFileOnlyWhenEnabled() throws Exception {
        File file = File.createTempFile("debug", ".log");
        LogCollector collector = new LogCollector(file);
        new ZoomRangeState(8, collector, false).logToFile(3, "Off", "quiet", null);
        new ZoomRangeState(8, collector, true).logToFile(3, "Chat", "failed", new IllegalStateException("boom"));
        new ZoomRangeState(8, new LogCollector(new File(file, "no/dir")), true).logToFile(2, "Chat", "lost", null);
        collector.executor.shutdown();
        assertTrue(collector.executor.awaitTermination(5, TimeUnit.SECONDS));
        String written = new String(Files.readAllBytes(file.toPath()));
        assertTrue(written.contains(" 3 Chat : failed\n") && written.contains("boom") && !written.contains("quiet"));
        StringBuilder logged = new StringBuilder();
        for (ShadowLog.LogItem i : ShadowLog.getLogs()) logged.append(i.type).append(i.tag).append(i.msg).append('|');
        assertTrue(logged.toString(), logged.indexOf(Log.ERROR + "HelpshiftChat : failed|") >= 0
                && logged.indexOf(Log.WARN + "HelpshiftChat : lost|") >= 0
                && logged.indexOf(Log.ERROR + "Heplshift_LogCollectorError opening debug log file") >= 0);
    }

    @Test
    public void storageSectionListsCookieFactsAndDisclosureLink() {
        HelpStrings strings = new HelpStrings();
        strings.header = "About";
        strings.yes = "Y";
        strings.no = "N";
        strings.labelA = "Cookies";
        strings.labelB = "Age";
        strings.labelC = "Refresh";
        strings.labelD = "Other";
        strings.footerTitle = "Storage";
        strings.linkTitle = "Details";
        ChatStore info = new ChatStore();
        info.strings = strings;
        info.enabled = true;
        info.count = 172800L;
        info.active = false;
        info.url = " http://example.com/d ";
        info.disclosure = new ConsentDisclosureObject(Arrays.asList("a", "b"));
        HelpSection section = new ZoomRangeState(4, info, true).buildDebugInfo();
        assertEquals("Storage", section.title);
        assertEquals("About\n\n• Cookies: Y\n• Age: 2 days\n• Refresh: N\n• Other: N", section.content.text);
        AttachmentInfo link = section.content.attachment;
        assertEquals(Arrays.asList("Details", "https://example.com/d", Arrays.asList("a", "b")),
                Arrays.asList(link.title, link.url, link.entries));

        info.enabled = info.active = null;
        info.count = null;
        info.confirmed = true;
        info.disclosure = null;
        info.url = "example.com";
        section = new ZoomRangeState(4, info, false).buildDebugInfo();
        assertEquals("• Other: Y", section.content.text);
        assertEquals("https://example.com", section.content.attachment.url);
        info.url = "  ";
        assertNull(new ZoomRangeState(4, info, false).buildDebugInfo().content.attachment);
    }
}

/*
 * Exercises UsercentricsSDK end to end under Robolectric. Each test seeds the "usercentrics"
 * shared preferences with services, consents or TCF data, starts the shared SdkState with a
 * settings id, then drives getConsentOrShowDialog, showDialog or reset and checks what reached the
 * engine. ShadowSdk replaces the engine's callbacks, so every popup, failure and consent report
 * lands in one static list in the order the SDK made it. Dialogs are found through
 * ShadowAlertDialog, which is reset before each wait so an earlier dialog is not taken for the new
 * one. Background work is awaited by idling the main looper inside a polling loop.
 */
package com.sellerex.titan.usercentrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.startup.InitializationProvider;

import com.usercentrics.sdk.UsercentricsOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import tiae.CacheRegistry;
import unnamed.LogLevel;
import unnamed.SdkLocator;
import unnamed.SdkState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = UsercentricsSDKTest.ShadowSdk.class)
public class UsercentricsSDKTest {
    /** Records the engine's callbacks. */
    @Implements(UsercentricsSDK.class)
    public static class ShadowSdk {
        /**
         * Static, so every ShadowSdk instance appends to the same list; setUp clears it before
         * each test so one test's events never leak into the next.
         */
        static final List<String> calls = new CopyOnWriteArrayList<>();

        @Implementation
        protected void popupShowing() {
            calls.add("showing");
        }

        @Implementation
        protected void popupClosed() {
            calls.add("closed");
        }

        @Implementation
        protected void gotFailure() {
            calls.add("failure");
        }

        @Implementation
        protected void gotConsent(String json, boolean changedToGiven, boolean anyGiven) {
            // A consent report is flattened into one space-separated string: the JSON, then
            // changedToGiven, then anyGiven; the assertions build the same form.
            calls.add(json + " " + changedToGiven + " " + anyGiven);
        }
    }

    /**
     * Expected JSON for one service each; A leaves a %s slot that each test fills with
     * String.format, while B's values are fixed, matching its essential entry in the seeded
     * services.
     */
    private static final String A = p(33) + "A" + p(34) + "%s" + p(35) + "false" + p(36) + "1" + p(37);
    private static final String B = p(33) + "B" + p(34) + "true" + p(35) + "true" + p(36) + "2" + p(37);

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences the SDK reads; appStartReadsMetaDataAndStartsSdk checks that the SDK's
     * session is this very object.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("usercentrics", 0);
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final UsercentricsSDK sdk = new UsercentricsSDK();

    private static String p(int page) {
        return CacheRegistry.getPage(page);
    }

    @Before
    public void setUp() {
        ShadowSdk.calls.clear();
        // Service A is version 1 and service B is version 2 and essential; commit writes
        // synchronously, so the SDK sees the data as soon as it starts.
        prefs.edit().putString("services", "[{id:A,version:'1'},{id:B,version:'2',essential:true}]").commit();
    }

    private void start(String settingsId) {
        // Only the settings id varies between tests; a blank id makes the start fail, which
        // failuresReachEngine relies on.
        SdkState.INSTANCE.initialize(app, new UsercentricsOptions(settingsId, "en", "1", 1, LogLevel.NONE, "", true, null, 1));
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds, then a
     * final assert, so a timeout fails the test instead of hanging it.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private AlertDialog dialogFor(int layout) throws InterruptedException {
        // Reset first, so the wait below is satisfied only by a dialog shown by this call.
        ShadowAlertDialog.reset();
        sdk.getConsentOrShowDialog(activity, layout);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void answer(int layout, boolean accept) throws InterruptedException {
        AlertDialog dialog = dialogFor(layout);
        // The default layout uses the dialog's standard buttons; the other layouts use a custom
        // view whose first child accepts and whose second child denies.
        if (layout == UsercentricsSDKKt.BUTTON_LAYOUT_DEFAULT) {
            dialog.getButton(accept ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        } else {
            ((ViewGroup) shadowOf(dialog).getView()).getChildAt(accept ? 0 : 1).performClick();
        }
        // Runs the handling that the click posted, so the reports exist before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appStartReadsMetaDataAndStartsSdk() throws Exception {
        Bundle metaData = new Bundle();
        metaData.putString(p(553), "rules");
        // The metadata is placed on the package info before the provider starts, because the
        // androidx.startup initializers read it during setupContentProvider.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        Robolectric.setupContentProvider(InitializationProvider.class);
        // Waits until the instance exists and its container uses the same preferences object,
        // which shows that startup finished with this app's storage.
        waitFor(() -> SdkState.INSTANCE.getInstance() != null && SdkLocator.instance().container.session() == prefs);
        assertEquals("rules", SdkLocator.instance().overrideId);
        assertEquals(p(550), SdkLocator.instance().container.config.getValue().data.defaultId);
    }

    @Test
    public void storedConsentGoesToEngineWithoutDialog() throws Exception {
        // With consent already stored, the SDK reports it directly: changedToGiven is false
        // because nothing changed, anyGiven is true, and no dialog opens.
        prefs.edit().putString("consents", "{A:true}").commit();
        start("s");
        ShadowAlertDialog.reset();
        sdk.getConsentOrShowDialog(activity, 0);
        assertEquals(List.of(p(31) + String.format(A, true) + p(30) + B + p(32) + " false true"), ShadowSdk.calls);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void dialogShowsInAskedLayoutAndReportsChoice() throws Exception {
        start("s");
        // Each dialogFor call opens a fresh dialog: grid gives a GridLayout, row a horizontal
        // LinearLayout and column a vertical one.
        AlertDialog grid = dialogFor(UsercentricsSDKKt.BUTTON_LAYOUT_GRID);
        assertTrue(shadowOf(grid).getView() instanceof GridLayout);
        LinearLayout row = (LinearLayout) shadowOf(dialogFor(UsercentricsSDKKt.BUTTON_LAYOUT_ROW)).getView();
        assertEquals(LinearLayout.HORIZONTAL, row.getOrientation());
        LinearLayout column = (LinearLayout) shadowOf(dialogFor(UsercentricsSDKKt.BUTTON_LAYOUT_COLUMN)).getView();
        assertEquals(LinearLayout.VERTICAL, column.getOrientation());
        // Cleared after the three layout checks, so only the answered dialog's events are compared
        // below.
        ShadowSdk.calls.clear();

        answer(UsercentricsSDKKt.BUTTON_LAYOUT_COLUMN, true);
        // Accepting yields showing, then closed, then the consent with both flags true, and both
        // services are stored as true.
        assertEquals(List.of("showing", "closed", p(31) + String.format(A, true) + p(30) + B + p(32) + " true true"), ShadowSdk.calls);
        assertEquals("{\"A\":true,\"B\":true}", prefs.getString("consents", null));
    }

    @Test
    public void denyKeepsEssentialOnlyAndShowDialogAlwaysShows() throws Exception {
        start("s");
        // Denies first so a choice is stored; showDialog still opens a dialog, and denying again
        // reports A as false with both flags false.
        answer(UsercentricsSDKKt.BUTTON_LAYOUT_DEFAULT, false);
        ShadowSdk.calls.clear();
        ShadowAlertDialog.reset();
        sdk.showDialog(activity, 0);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("showing", "closed", p(31) + String.format(A, false) + p(30) + B + p(32) + " false false"), ShadowSdk.calls);
    }

    @Test
    public void tcfVendorsCountOnlyWhenAllTheirPurposesAreConsented() throws Exception {
        // Services are removed so only TCF data counts; vendor 10 needs purposes 1 and 2, and both
        // are listed.
        prefs.edit().remove("services").putString("tcf", "{purposes:[1,2],vendors:[{id:10,purposes:[1,2]}]}").commit();
        start("s");
        answer(0, true);
        // Index 2 skips the showing and closed entries that come before the consent.
        assertEquals(p(31) + p(32) + " true true", ShadowSdk.calls.get(2));

        // Removing consents makes the dialog appear again; vendor 11 needs purpose 3, which is not
        // among the listed purposes, and the second flag turns false.
        prefs.edit().remove("consents").putString("tcf", "{purposes:[1,2],vendors:[{id:11,purposes:[1,3]}]}").commit();
        ShadowSdk.calls.clear();
        answer(0, true);
        assertEquals(p(31) + p(32) + " false true", ShadowSdk.calls.get(2));
    }

    @Test
    public void cancelledDialogReportsNoAnswer() throws Exception {
        start("s");
        // Cancelling instead of pressing a button still reports showing and closed, then a report
        // with both flags false.
        dialogFor(0).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("showing", "closed", p(43) + " false false"), ShadowSdk.calls);
    }

    @Test
    public void resetClearsConsent() throws Exception {
        prefs.edit().putString("consents", "{A:true}").putBoolean("tcfConsent", true).commit();
        start("s");
        sdk.reset();
        // Reset removes both keys in the background, hence the wait rather than a direct check.
        waitFor(() -> !prefs.contains("consents") && !prefs.contains("tcfConsent"));
    }

    @Test
    public void resetFailureIsLogged() throws Exception {
        // Malformed services make the reset fail; the failure is expected in the log, under the
        // tag, with a message naming an SdkError class.
        prefs.edit().putString("services", "not json").commit();
        start("s");
        sdk.reset();
        waitFor(() -> ShadowLog.getLogsForTag(p(41)).stream().anyMatch(l -> l.msg.startsWith(p(40) + "unnamed.SdkError")));
    }

    @Test
    public void failuresReachEngine() {
        // A blank id and then malformed stored consents each give one failure; both are asserted
        // without waiting, so each is reported before getConsentOrShowDialog returns.
        start(" ");
        sdk.getConsentOrShowDialog(activity, 0);
        start("s");
        prefs.edit().putString("consents", "not json").commit();
        sdk.getConsentOrShowDialog(activity, 0);
        assertEquals(List.of("failure", "failure"), ShadowSdk.calls);
    }
}

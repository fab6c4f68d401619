/*
 * Robolectric tests for TargetAdapter, one class whose constructor overloads each wrap a different
 * target. The targets are a sign-in button creator, a content-info builder, a level slot, a
 * capture session, a camera quirk and zoom range, a proto group writer, a provider lookup, toolbar
 * menu callbacks, window-insets listeners, a dialog-fragment observer and a service-binding
 * reporter. Each test builds the adapter around the object it acts on, calls the one method for
 * that case, and checks the target's fields afterwards. Tests that replace shared statics such as
 * CameraQuirks.quirks, fallbackInstance.delegate or the registered security providers put them
 * back before ending.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.graphics.Insets;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.fragment.app.DialogFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.zax;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;

import java.io.ByteArrayOutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.*;
import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TargetAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Joins Robolectric's fake menu with the MenuBuilder type that onMenuModeChange takes.
     */
    static class TestMenu extends RoboMenu implements MenuBuilder {}

    @Test
    public void autoSizeHelperSetsTypeAndSizeOnItsView() {
        AutoSizeTextViewHelper helper = new AutoSizeTextViewHelper(new AppCompatTextView(app));
        helper.applyTextSize(30);
        assertEquals(30f, helper.textView.getTextSize(), 0f);
        helper.applyType(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        assertEquals(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM, helper.textView.getAutoSizeTextType());
    }

    @Test
    public void signInButtonComesFromTheRemoteCreatorElseFailsNamingSizeAndColor() throws Exception {
        // With no creator installed the call throws, and the message names both the size and the
        // color arguments.
        Exception e = assertThrows(RemoteCreatorException.class, () -> TargetAdapter.getSignInButton(app, 1, 2));
        assertEquals("Could not get button with size 1 and color 2", e.getMessage());
        // This local Binder stands in for the remote creator. It checks the interface token,
        // unwraps the context, and replies with a button whose text is the transaction code, a
        // slash, and the int that follows the context.
        Binder creator = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.common.internal.ISignInButtonCreator");
                android.content.Context context = ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                Button button = new Button(context);
                button.setText(code + "/" + data.readInt());
                reply.writeNoException();
                reply.writeStrongBinder(new ObjectWrapper<>(button));
                return true;
            }
        };
        // Installed on the static fallback instance and cleared in finally, so no other test sees
        // this creator.
        TargetAdapter.fallbackInstance.delegate = TargetAdapter.asSignInButtonCreator(creator);
        try {
            Button button = (Button) TargetAdapter.getSignInButton(app, 1, 2);
            // "2/1" means the call used transaction code 2 and wrote the size 1 after the context.
            assertEquals("2/1", button.getText().toString());
            // A null binder yields no creator.
            assertNull(TargetAdapter.asSignInButtonCreator(null));
        } finally {
            TargetAdapter.fallbackInstance.delegate = null;
        }
    }

    @Test
    public void contentBuilderBuildsPlatformContentInfo() {
        ClipData clip = new ClipData("c", new String[] {ClipDescription.MIMETYPE_TEXT_PLAIN}, new ClipData.Item("x"));
        TargetAdapter builder = new TargetAdapter(clip, ContentInfo.SOURCE_CLIPBOARD);
        Bundle extras = new Bundle();
        builder.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        builder.setExtras(extras);
        builder.setLinkUri(Uri.parse("https://example.com"));
        // build wraps a PlatformContentInfo, and its platform info carries each value set above.
        ContentInfo info = ((PlatformContentInfo) builder.build().content).info;
        assertEquals(Arrays.asList(clip, ContentInfo.SOURCE_CLIPBOARD, ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, extras, "https://example.com"),
                Arrays.asList(info.getClip(), info.getSource(), info.getFlags(), info.getExtras(), info.getLinkUri().toString()));
    }

    @Test
    public void minimumLevelRisesOnlyToHigherLevelsUntilFinal() {
        // This overload starts with CheckedState.NONE as its result.
        TargetAdapter slot = new TargetAdapter(19);
        assertSame(CheckedState.NONE, slot.getResult());
        LevelState two = new LevelState(2), five = new LevelState(5);
        slot.updateMin(two);
        // Level 1 is below the held 2, so it is ignored.
        slot.updateMin(new LevelState(1));
        assertSame(two, slot.getResult());
        slot.updateMin(five);
        FinalState done = new FinalState(9);
        // The FinalState replaces level 5, and after that it blocks any further rise, even to
        // level 20.
        slot.updateMin(done);
        slot.updateMin(new LevelState(20));
        assertSame(done, slot.getResult());
        TargetAdapter odd = new TargetAdapter(new AtomicRef((StateValue) () -> 3));
        // A StateValue that is neither a level nor a final state makes updateMin throw
        // NoWhenBranchMatchedException.
        assertThrows(kotlin.NoWhenBranchMatchedException.class, () -> odd.updateMin(five));
    }

    @Test
    public void captureSessionFailureClosesOnlyWhileOpeningClosedOrReleasing() {
        CaptureSession opening = new CaptureSession(), cancelled = new CaptureSession(), opened = new CaptureSession();
        opening.state = cancelled.state = 4;
        opened.state = 5;
        new TargetAdapter(opening).onFailure(new RuntimeException());
        new TargetAdapter(cancelled).onFailure(new CancellationException());
        new TargetAdapter(opened).onFailure(new RuntimeException());
        // Only the plain exception in state 4 moves its session, to 8. The cancellation in state 4
        // and the failure in state 5 leave their states alone, yet all three openers are stopped.
        assertEquals(Arrays.asList(8, 4, 5), Arrays.asList(opening.state, cancelled.state, opened.state));
        assertTrue(opening.opener.stopped && cancelled.opener.stopped && opened.opener.stopped);
    }

    @Test
    public void cameraQuirkAndCropZoomRange() {
        // With the shipped quirk set this overload finds no quirk.
        assertNull(new TargetAdapter(26).delegate);
        CameraQuirks shipped = CameraQuirks.quirks;
        // Swapping in a set that holds ExtraSupportedSurfaceCombinationsQuirk makes the lookup
        // return it. The shipped set is restored afterwards.
        CameraQuirks.quirks = new CameraQuirks(new QuirkSettings(false,
                new HashSet<>(Collections.singleton(ExtraSupportedSurfaceCombinationsQuirk.class)), null));
        assertTrue(new TargetAdapter(26).delegate instanceof ExtraSupportedSurfaceCombinationsQuirk);
        CameraQuirks.quirks = shipped;

        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        TargetAdapter zoom = new TargetAdapter(new CameraAttributes(chars));
        // getMaxZoom gives 1 when the key is absent and when its value is below 1, as 0.5 shows. A
        // value of 4 passes through.
        assertEquals(1f, zoom.getMaxZoom(), 0f);
        shadowOf(chars).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 0.5f);
        assertEquals(1f, zoom.getMaxZoom(), 0f);
        shadowOf(chars).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        assertEquals(4f, zoom.getMaxZoom(), 0f);
    }

    @Test
    public void groupIsFramedByStartAndEndTags() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutput out = new CodedOutput(bytes);
        TargetAdapter writer = new TargetAdapter(out);
        out.wrapper = writer;
        ProtoMessage message = new ProtoMessage();
        // Group field 5 opens with tag 5 × 8 + 3 = 43 and closes with 5 × 8 + 4 = 44. The 7
        // between them is written only if the callback got this message and this writer.
        writer.writeGroup(5, message, (m, w) -> bytes.write(m == message && w == writer ? 7 : 0));
        assertArrayEquals(new byte[] {43, 7, 44}, bytes.toByteArray());
    }

    @Test
    public void applyGivesADoneTaskOfTheFunctionsResult() throws Exception {
        SyncResult result = new SyncResult() {};
        // The inner adapter holds the result. The outer apply gives a finished task, so get
        // returns that same object at once.
        assertSame(result, new TargetAdapter(new TargetAdapter(result)).apply(null).get());
    }

    @Test
    public void providerPolicyTriesOpenSslProvidersThenDefault() throws Exception {
        // Registers a provider by the name the lookup tries, and removes it in finally.
        Security.addProvider(new Provider("AndroidOpenSSL", "1", "test") {});
        try {
            List<String> tried = new ArrayList<>();
            // Every named provider throws here, so tried shows the named provider first and then
            // the default, a null provider, last.
            EngineWrapper failing = (alg, p) -> {
                tried.add(p == null ? "default" : p.getName());
                if (p != null) throw new NoSuchAlgorithmException(alg);
                return "engine";
            };
            assertEquals("engine", new TargetAdapter(failing).getOpenSslResult("SHA-256"));
            assertEquals(Arrays.asList("AndroidOpenSSL", "default"), tried);
            // When the named provider succeeds, its result is what the call returns.
            EngineWrapper working = (alg, p) -> p.getName();
            assertEquals("AndroidOpenSSL", new TargetAdapter(working).getOpenSslResult("SHA-256"));
        } finally {
            Security.removeProvider("AndroidOpenSSL");
        }
    }

    @Test
    public void menuItemGoesToProvidersThenWindowCallback() {
        Toolbar toolbar = new Toolbar(app);
        TargetAdapter menuCallback = new TargetAdapter(toolbar.a);
        RoboMenuItem item = new RoboMenuItem(1);
        // No listener is set yet, so the selection is not handled.
        assertFalse(menuCallback.onMenuItemSelected(null, item));
        ToolbarWrapper wrapper = new ToolbarWrapper(toolbar);
        List<Integer> features = new ArrayList<>();
        wrapper.windowCallback = (Window.Callback) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Window.Callback.class}, (p, m, args) -> features.add((Integer) args[0]));
        // With w0 holding a bridge to the wrapper, selection reaches the window-callback proxy,
        // which records its first argument.
        toolbar.w0 = new MenuClickBridge(wrapper);
        assertTrue(menuCallback.onMenuItemSelected(null, item));
        // After a listener is added to u0.b, selection is still handled. But features keeps one
        // entry, so the window callback ran only for the earlier selection.
        toolbar.u0.b.add((MenuItem.OnMenuItemClickListener) i -> true);
        assertTrue(menuCallback.onMenuItemSelected(null, item));
        assertEquals(Collections.singletonList(0), features);
        TestMenu menu = new TestMenu();
        List<Object> modes = new ArrayList<>();
        // onMenuModeChange hands the menu to whatever sits in a.j0.
        toolbar.a.j0 = new TargetAdapter() {
            @Override public void onMenuModeChange(MenuBuilder m) { modes.add(m); }
        };
        menuCallback.onMenuModeChange(menu);
        assertEquals(Collections.singletonList(menu), modes);
    }

    @Test
    public void insetsKeptWhenFittingAndSideChangesRestartBar() {
        // Insets.of takes left, top, right and bottom, so the bottom inset is 4.
        InsetsCompatHolder insets = new InsetsCompatHolder(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(1, 2, 3, 4)).build());
        CollapsingToolbarLayout layout = new CollapsingToolbarLayout(app);
        // Without fitsSystemWindows the returned insets have bottom 0 and m0 stays null.
        assertEquals(0, new TargetAdapter(layout).onApplyWindowInsets(layout, insets).bottom());
        assertNull(layout.m0);
        layout.setFitsSystemWindows(true);
        new TargetAdapter(layout).onApplyWindowInsets(layout, insets);
        // A second holder over the same platform insets leaves m0 pointing at the first holder.
        new TargetAdapter(layout).onApplyWindowInsets(layout, new InsetsCompatHolder(insets.impl.insets));
        assertSame(insets, layout.m0);

        BottomAppBar bar = new BottomAppBar(app);
        // With Y0 at 1 the bar returns the insets unchanged and leaves its running animator alone.
        bar.Q0 = bar.R0 = true;
        bar.Y0 = 1;
        bar.M0 = ValueAnimator.ofInt(0, 1);
        bar.M0.start();
        assertSame(insets, new TargetAdapter(bar).applyWindowInsets(bar, insets, null));
        assertTrue(bar.M0.isStarted());
        // With Y0 at 0 the next call sets W0, Y0 and X0 to 4, 1 and 0 and stops the animator.
        bar.Y0 = 0;
        new TargetAdapter(bar).applyWindowInsets(bar, insets, null);
        assertEquals(Arrays.asList(4, 1, 0), Arrays.asList(bar.W0, bar.Y0, bar.X0));
        assertFalse(bar.M0.isStarted());
    }

    @Test
    public void dialogFragmentTakesItsViewIntoTheDialogUnlessParented() {
        DialogFragment fragment = new DialogFragment();
        fragment.view = new View(app);
        fragment.W = new Dialog(app);
        TargetAdapter observer = new TargetAdapter(fragment);
        // A null owner leaves the view without a parent.
        observer.onChanged(null);
        assertNull(fragment.view.getParent());
        // A lifecycle host puts the view into a parent, which the test name gives as the dialog.
        observer.onChanged(new LifecycleHost() {});
        assertNotNull(fragment.view.getParent());
        // The view now has a parent, so another host makes the observer throw.
        Exception e = assertThrows(IllegalStateException.class, () -> observer.onChanged(new LifecycleHost() {}));
        assertEquals("DialogFragment can not be attached to a container view", e.getMessage());
    }

    @Test
    public void serviceBindingAsksForScopesOrReportsTheFailure() {
        List<ConnectionResult> failures = new ArrayList<>();
        BaseGmsClient<?> client = new BaseGmsClient<>(Collections.emptySet(), failures::add);
        // On success the client requests its own scope set.
        new TargetAdapter(client).onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
        assertSame(client.getScopes(), client.requestedScopes);
        ConnectionResult failed = new ConnectionResult(7, null, null);
        // Any other result goes to the failure listener given to the client.
        new TargetAdapter(client).onReportServiceBinding(failed);
        assertEquals(Collections.singletonList(failed), failures);
    }
}

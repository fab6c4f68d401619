/*
 * Drives MultiTypeHolder, whose constructor arguments choose among unrelated behaviours: a
 * key-value store over shared preferences, a key-data builder over a KeyManager, list-update
 * callbacks on a RecyclerView, listener adapters for views, menus, receivers, pagers and
 * connections, failure and success callbacks over a TaskRegistry, and a list of handler entries.
 * Each test wraps a real or stubbed collaborator, calls the holder, then checks either the
 * collaborator's state or the calls list that stubs append to. JUnit builds a new instance per
 * test, so calls starts empty each time, and assertions that index into it rely on the order in
 * which callbacks fire.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.internal.ScrimInsetsFrameLayout;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiTypeHolderTest {
    /**
     * Robolectric's application context, used to open preferences and to construct views.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared sink for stub callbacks; entries are compared in insertion order, so the order in
     * which the holder fires callbacks is part of what is tested.
     */
    private final List<Object> calls = new ArrayList<>();

    @Test
    public void keyValueStoreOverSharedPreferences() throws Exception {
        // inner opens the preference file named store, and store wraps it with case 0; the later
        // reads and removal through inner show that both see the same preferences.
        MultiTypeHolder inner = new MultiTypeHolder(context, "store");
        MultiTypeHolder store = new MultiTypeHolder(inner, 0);
        store.putInt(3, "count");
        store.putString("current_push_token", "token");
        // Malformed breadcrumbs JSON is expected to load as an empty array rather than throw.
        store.putString("breadcrumbs", "{not json");
        store.saveFailedEvents(new JSONArray("[1,2]"));
        // Written directly through SharedPreferences with the same name and mode, to show that
        // inner.getLong reads the raw file and not only values put through the holder.
        context.getSharedPreferences("store", 0).edit().putLong("synced", 5L).commit();
        // The platform id was never stored, so it reads as an empty string, and the failed-events
        // array keeps its two elements.
        assertEquals(Arrays.asList(3, "token", "", 2, 0, 5L), Arrays.asList(store.getInt("count"), store.getPushToken(),
                store.getPlatformId(), store.loadFailedAnalyticsEvents().length(), store.loadBreadcrumbs().length(), inner.getLong("synced")));
        // After the key is removed through inner, store falls back to an empty token, so an absent
        // token reads as "" rather than null.
        inner.remove("current_push_token");
        assertEquals("", store.getPushToken());
    }

    /** A key whose wire form is its bytes; size is the size it reports. */
    private static final class Key extends ProtoLiteMessage {
        /**
         * Written verbatim by writeTo, so the test fully controls the bytes on the wire.
         */
        final byte[] bytes;
        /**
         * The reported size is independent of bytes.length, which lets a test make the two
         * disagree.
         */
        final int size;

        Key(byte[] bytes, int size) {
            this.bytes = bytes;
            this.size = size;
        }

        @Override
        public int serializedSize(Object schema) {
            return size;
        }

        @Override
        public void writeTo(ArrayOutput output) throws IOException {
            output.write(bytes);
        }
    }

    @Test
    public void keyDataBuilder() throws Exception {
        // The first byte of the format becomes the key's reported size, and createKey always
        // writes the two bytes 7 and 8; an empty format fails to parse.
        KeyFormatFactory factory = new KeyFormatFactory() {
            @Override
            public ProtoLiteMessage parseFormat(ByteSequence format) throws MessageParseException {
                byte[] bytes = format.toByteArray();
                if (bytes.length == 0) {
                    throw new MessageParseException("empty");
                }
                return new Key(bytes, bytes[0]);
            }

            @Override
            public void validateFormat(ProtoLiteMessage format) {
            }

            @Override
            public ProtoLiteMessage createKey(ProtoLiteMessage format) {
                return new Key(new byte[] {7, 8}, ((Key) format).size);
            }
        };
        // Only Runnable.class is mapped, so a holder asked for any other class has nothing to look
        // up.
        KeyManager manager = new KeyManager(Collections.singletonMap(Runnable.class, new Object())) {
            @Override
            public KeyFormatFactory getKeyFactory() {
                return factory;
            }

            @Override
            public String getKeyType() {
                return "type.example/Key";
            }

            @Override
            public MaterialType getMaterialType() {
                return MaterialType.SYMMETRIC;
            }
        };
        MultiTypeHolder holder = new MultiTypeHolder(manager, Runnable.class);
        // Format {2} reports size 2, which matches the two bytes written, so the build succeeds
        // and carries the manager's key type and material type.
        KeysetProto data = holder.buildKeyData(new ArrayByteSequence(new byte[] {2}));
        assertEquals(Arrays.asList("type.example/Key", 7, 8, MaterialType.SYMMETRIC),
                Arrays.asList(data.keyType, (int) data.value.toByteArray()[0], (int) data.value.toByteArray()[1], data.materialType));
        // Format {3} reports 3 bytes while only 2 are written, and this mismatch is expected to
        // end in IllegalStateException.
        assertThrows(IllegalStateException.class, () -> holder.buildKeyData(new ArrayByteSequence(new byte[] {3})));
        // An empty format makes the factory throw, and the holder is expected to surface that as a
        // GeneralSecurityException with this message.
        assertEquals("Unexpected proto", assertThrows(GeneralSecurityException.class, () -> holder.buildKeyData(new ArrayByteSequence(new byte[0]))).getMessage());
        // Thread.class is not a key of the manager's map, and the constructor is expected to
        // reject it with NullPointerException.
        assertThrows(NullPointerException.class, () -> new MultiTypeHolder(manager, Thread.class));
    }

    /**
     * Adds a child view whose layout params carry a new o with c set to position, and returns that
     * o so tests can compare it against what the holder finds.
     */
    private o child(RecyclerView list, int position) {
        View view = new View(context);
        o holder = new o(view);
        holder.c = position;
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(1, 1);
        params.a = holder;
        list.addView(view, params);
        return holder;
    }

    @Test
    public void adapterHelperCallbacks() {
        RecyclerView list = new RecyclerView(context);
        // Records each k0 call as view, start and count, so the last assertion can check what
        // dispatchUpdate forwards.
        list.a0 = new RecyclerView.LayoutManager() {
            @Override
            public void k0(RecyclerView view, int start, int count) {
                calls.add(Arrays.asList(view, start, count));
            }
        };
        o first = child(list, 0);
        o second = child(list, 1);
        o third = child(list, 2);
        // Adding second.a to hiddenViews is why the lookup for position 1 returns null even though
        // second is attached.
        list.e.hiddenViews.add(second.a);
        // A detached o with c set to 0, placed in list.b.c, which the following range change is
        // expected to remove.
        o cached = new o(new View(context));
        cached.c = 0;
        list.b.c.add(cached);
        MultiTypeHolder holder = new MultiTypeHolder(list, 0);
        assertNull(holder.findViewHolderForPosition(1));
        assertSame(third, holder.findViewHolderForPosition(2));
        // The range starting at 0 with count 1 covers first and the cached entry: first's flags
        // become 2|1024, its layout params' c turns true, list.b.c empties and V0 is set.
        holder.notifyItemRangeChanged(0, 1);
        assertEquals(Arrays.asList(2 | 1024, true, 0, true), Arrays.asList(first.flags, ((RecyclerView.LayoutParams) first.a.getLayoutParams()).c, list.b.c.size(), list.V0));
        // Moving 0 to 2 places first at 2 and shifts the holders in between down by one: second
        // goes from 1 to 0 and third from 2 to 1.
        holder.moveItemPosition(0, 2);
        assertEquals(Arrays.asList(2, 0, 1, true, true), Arrays.asList(first.c, second.c, third.c, list.R0.f, list.U0));
        // The payload's start 1 and count 2 reach k0 unchanged, and exactly once.
        holder.dispatchUpdate(new UpdatePayload(4, 1, 2));
        assertEquals(Collections.singletonList(Arrays.asList(list, 1, 2)), calls);
    }

    @Test
    public void callbackAdapters() {
        ScrimInsetsFrameLayout layout = new ScrimInsetsFrameLayout(context);
        WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(1, 2, 3, 4)).build();
        // System-window insets of 1, 2, 3 and 4 are expected to land in layout.b and turn on
        // willNotDraw, and the returned insets have a left inset of 0, so the listener consumes
        // them.
        InsetsCompatHolder rest = new MultiTypeHolder(layout, 0).onApplyWindowInsets(layout, new InsetsCompatHolder(insets));
        assertEquals(Arrays.asList(new Rect(1, 2, 3, 4), true, 0), Arrays.asList(layout.b, layout.willNotDraw(), rest.left()));

        Toolbar toolbar = new Toolbar(context);
        // One close listener and one change listener are registered so that onMenuChanged can be
        // seen calling both, with close first.
        toolbar.u0.b.add(new ActionHandler(menu -> calls.add("closed")));
        toolbar.C0 = menu -> calls.add("changed");
        MultiTypeHolder menuCallback = new MultiTypeHolder(toolbar, 0);
        menuCallback.onMenuChanged(null);
        // The item-click adapter reports the click as not handled.
        assertFalse(menuCallback.onMenuItemClick(null, null));

        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        // A pending result is attached so that setting a result code has a target; onInstallResult
        // is then expected to set the code to 7.
        receiver.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, BroadcastReceiver.PendingResult.TYPE_UNREGISTERED, true, false, null, 0, 0));
        new MultiTypeHolder(receiver, 0).onInstallResult(7, new IOException("disk"));

        ViewPager2 pager = new ViewPager2(context);
        for (int page = 0; page < 3; page++) {
            pager.addView(new View(context));
        }
        // After pager.c(2), going to the previous page is expected to succeed, leave item 1
        // current, and set page view 2 to GONE.
        pager.c(2);
        assertTrue(new MultiTypeHolder(new PagerHolder(pager), 0).onPreviousPage(pager));

        ConnectionResult result = ConnectionResult.RESULT_SUCCESS;
        // The method reference records its argument, which shows that onConnectionSuspended passes
        // the ConnectionResult through unchanged as calls entry 2.
        new MultiTypeHolder((ConnectionFailureHandler) calls::add, 0).onConnectionSuspended(result);
        View ghost = new View(context);
        // setVisibility is forwarded to the wrapped view.
        new MultiTypeHolder(ghost, 0).setVisibility(View.INVISIBLE);
        assertEquals(Arrays.asList("closed", "changed", 7, 1, View.GONE, result, View.INVISIBLE),
                Arrays.asList(calls.get(0), calls.get(1), receiver.getResultCode(), pager.getCurrentItem(), pager.getChildAt(2).getVisibility(), calls.get(2), ghost.getVisibility()));
    }

    /**
     * Builds a task that records its release and one disposable, and registers it as active, so
     * tests can see which tasks a failure touches.
     */
    private TaskHolder task(TaskRegistry registry, String name) {
        TaskHolder task = new TaskHolder(() -> calls.add(name + " released"), registry);
        task.disposables.add(() -> calls.add(name + " disposed"));
        registry.activeTasks.add(task);
        return task;
    }

    private static final class NamedHandler implements HandlerEntry {
    }

    @Test
    public void futureCallbacksAndHandlerList() {
        TaskRegistry registry = new TaskRegistry();
        TaskHolder first = task(registry, "first");
        TaskHolder second = task(registry, "second");
        TaskHolder third = task(registry, "third");
        // Failing second is expected to dispose and release second and then first, to drop second
        // from the registry and null its disposables, while first stays registered and third is
        // untouched.
        new MultiTypeHolder(second, 0).onFailure(new IOException());
        // Case 3 closes the image on failure and case 17 runs the scheduled task on success; case
        // 22 over a plain string adds nothing, so calls holds exactly six entries.
        new MultiTypeHolder((ClosableImage) () -> calls.add("image closed"), 3).onFailure(new IOException());
        new MultiTypeHolder((ScheduledTask) () -> calls.add("scheduled"), 17).onSuccess(null);
        new MultiTypeHolder("chat settings", 22).onFailure(new IOException());
        assertEquals(Arrays.asList("second disposed", "second released", "first disposed", "first released", "image closed", "scheduled"), calls);
        assertEquals(Arrays.asList(first, third), new ArrayList<>(registry.activeTasks));
        assertNull(second.disposables);

        MultiTypeHolder handlers = new MultiTypeHolder(Collections.singletonList(new NamedHandler()));
        MultiTypeHolder.joinSimpleNames(handlers);
        // The type lookup accepts subtypes, while findHandlerOfClass matches only the exact class,
        // so the interface finds nothing and NamedHandler finds the entry.
        assertTrue(handlers.hasHandlerOfType(HandlerEntry.class));
        assertNull(handlers.findHandlerOfClass(HandlerEntry.class));
        assertSame(NamedHandler.class, handlers.findHandlerOfClass(NamedHandler.class).getClass());
        // Case 5 over a ResultValue renders the value nested inside the Result and Value labels.
        assertEquals("[Result: <Value: 4>]", new MultiTypeHolder(new ResultValue(4), 5).toString());
    }

    @Test
    public void handlerNamesAreJoined() {
        // Two entries join their simple names with a vertical bar that has a space on each side.
        assertEquals("NamedHandler | NamedHandler",
                MultiTypeHolder.joinSimpleNames(new MultiTypeHolder(Arrays.asList(new NamedHandler(), new NamedHandler()))));
    }
}

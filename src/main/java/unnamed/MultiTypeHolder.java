/*
 * Holds one untyped value tagged with an int kind and gives it many unrelated roles: RecyclerView
 * position bookkeeping, SharedPreferences reads and writes, handler-list lookups, key creation
 * through a KeyManager, and window-insets, menu, pager, install-result and task callbacks. Each
 * method casts value to the type it needs, so a method works only on a holder built around that
 * type; a mismatch ends in ClassCastException. getString, getLong and remove use value as
 * SharedPreferences directly, while getInt, putInt, putString and the named-key readers expect
 * value to be another MultiTypeHolder whose own value is the SharedPreferences. kind picks the
 * branch in onFailure, onSuccess and toString.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.internal.ScrimInsetsFrameLayout;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

public final class MultiTypeHolder implements GhostViewHandle, ConnectionFailureCallback, MenuCallback, InstallResultCallback, ViewCommand, WindowInsetsListener, CompletionCallback {
    public static Class reflectedClass;
    public static boolean reflectedClassFetched;
    public static Method firstMethod;
    public static boolean firstMethodFetched;
    public static Method secondMethod;
    public static boolean secondMethodFetched;
    /**
     * Fixed by the constructor; onFailure, onSuccess and toString branch on it, and the other
     * methods ignore it.
     */
    public final int kind;
    /**
     * Untyped payload whose real type each method assumes by casting; it stays null after the
     * kind-only constructor.
     */
    public Object value;

    /**
     * Accepts cls only when it is a key of keyManager's primitiveFactories map or is Void;
     * otherwise PreconditionLogger.fail gets a message naming both, and construction ends by
     * throwing.
     */
    public MultiTypeHolder(KeyManager keyManager, Class cls) {
        this.kind = 4;
        if (!((Map) keyManager.primitiveFactories).keySet().contains(cls) && !Void.class.equals(cls)) {
            PreconditionLogger.fail(MessageBuilder.concat("Given internalKeyMananger ", keyManager.toString(), " does not support primitive class ", cls.getName()));
            throw null;
        }
        this.value = keyManager;
    }

    /**
     * Joins the simple class names of the handlers in value with " | ", for example "A | B". An
     * empty list gives an empty string.
     */
    public static String joinSimpleNames(MultiTypeHolder multiTypeHolder) {
        ArrayList names = new ArrayList();
        Iterator it = ((ArrayList) multiTypeHolder.value).iterator();
        while (it.hasNext()) {
            names.add(((HandlerEntry) it.next()).getClass().getSimpleName());
        }
        StringBuilder sb = new StringBuilder();
        Iterator nameIterator = names.iterator();
        if (nameIterator.hasNext()) {
            while (true) {
                sb.append((CharSequence) nameIterator.next());
                if (!nameIterator.hasNext()) {
                    break;
                } else {
                    sb.append((CharSequence) " | ");
                }
            }
        }
        return sb.toString();
    }

    private final void ignoreError(Throwable error) {}

    /**
     * Stores the JSON text of events under the same key loadFailedAnalyticsEvents reads, going
     * through putString, so value must be the inner MultiTypeHolder over SharedPreferences.
     */
    public final void saveFailedEvents(JSONArray events) {
        putString("failed_analytics_events", events.toString());
    }

    @Override
    public final void onChildViewDetached(ViewGroup viewGroup, View view) {}

    /**
     * value must be a ConnectionFailureHandler; the suspension result is handed on to its
     * onConnectionFailed.
     */
    @Override
    public final void onConnectionSuspended(ConnectionResult connectionResult) {
        ((ConnectionFailureHandler) this.value).onConnectionFailed(connectionResult);
    }

    @Override
    public final boolean onMenuItemClick(MenuModel menuModel, MenuItem menuItem) {
        return false;
    }

    /**
     * Matches subclasses too, since isAssignableFrom accepts any handler whose class is cls or
     * derives from it; findHandlerOfClass instead needs the exact class.
     */
    public final boolean hasHandlerOfType(Class cls) {
        Iterator it = ((ArrayList) this.value).iterator();
        while (it.hasNext()) {
            if (cls.isAssignableFrom(((HandlerEntry) it.next()).getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Types 1, 2, 4 and 8 each go to a different call on recyclerView.a0 with the payload's start
     * and count, type 4 also passing the RecyclerView; any other type is dropped with no effect.
     */
    public final void dispatchUpdate(UpdatePayload updatePayload) {
        RecyclerView recyclerView = (RecyclerView) this.value;
        int type = updatePayload.type;
        if (type != 1) {
            if (type != 2) {
                if (type != 4) {
                    if (type == 8) {
                        recyclerView.a0.h0(updatePayload.start, updatePayload.count);
                        return;
                    }
                    return;
                }
                recyclerView.a0.k0(recyclerView, updatePayload.start, updatePayload.count);
                return;
            }
            recyclerView.a0.i0(updatePayload.start, updatePayload.count);
            return;
        }
        recyclerView.a0.f0(updatePayload.start, updatePayload.count);
    }

    /**
     * Turns code into a label used only for logging: codes 1 to 8, 10 and 11 have labels, and any
     * other code, such as 9, gets an empty string.
     */
    @Override
    public final void onInstallResult(int code, Object data) {
        String name;
        if (code == 1) {
            name = "RESULT_INSTALL_SUCCESS";
        } else if (code == 2) {
            name = "RESULT_ALREADY_INSTALLED";
        } else if (code == 3) {
            name = "RESULT_UNSUPPORTED_ART_VERSION";
        } else if (code == 4) {
            name = "RESULT_NOT_WRITABLE";
        } else if (code == 5) {
            name = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        } else if (code == 6) {
            name = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        } else if (code == 7) {
            name = "RESULT_IO_EXCEPTION";
        } else if (code == 8) {
            name = "RESULT_PARSE_EXCEPTION";
        } else if (code == 10) {
            name = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
        } else if (code != 11) {
            name = "";
        } else {
            name = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        }
        // Only codes 6, 7 and 8 are logged, and for them data is cast to Throwable, so it must be
        // one or the cast fails; for example code 7 logs RESULT_IO_EXCEPTION with that throwable.
        if (code == 6 || code == 7 || code == 8) {
            io.sentry.android.core.SentryLogcatAdapter.e("ProfileInstaller", name, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.value).setResultCode(code);
    }

    /**
     * Scans the children of the ChildViewRegistry in recyclerView.e for a holder whose c equals
     * position and whose h() is false. A match whose view is in hiddenViews is remembered but the
     * scan goes on; the first match whose view is not hidden ends it. The check after the loop
     * drops a hidden candidate, so the result is the first non-hidden match or null.
     */
    public final androidx.recyclerview.widget.o findViewHolderForPosition(int position) {
        RecyclerView recyclerView = (RecyclerView) this.value;
        int childCount = recyclerView.e.childCount();
        androidx.recyclerview.widget.o candidate = null;
        for (int index = 0; index < childCount; index++) {
            androidx.recyclerview.widget.o holder = RecyclerView.J(recyclerView.e.childAt(index));
            if (holder != null && !holder.h() && holder.c == position) {
                ChildViewRegistry childViewRegistry = recyclerView.e;
                View view = holder.a;
                if (!((ArrayList) childViewRegistry.hiddenViews).contains(view)) {
                    candidate = holder;
                    break;
                }
                candidate = holder;
            }
        }
        if (candidate != null) {
            ChildViewRegistry childViewRegistry = recyclerView.e;
            View view = candidate.a;
            if (!((ArrayList) childViewRegistry.hiddenViews).contains(view)) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Compares classes with ==, so subclasses never match; returns the first such handler in list
     * order, or null if there is none.
     */
    public final HandlerEntry findHandlerOfClass(Class cls) {
        Iterator it = ((ArrayList) this.value).iterator();
        while (it.hasNext()) {
            HandlerEntry handler = (HandlerEntry) it.next();
            if (handler.getClass() == cls) {
                return handler;
            }
        }
        return null;
    }

    /**
     * Reads "breadcrumbs" through the inner holder; a missing key reads as "", and that or any
     * text JSONArray cannot parse ends in a new empty array, parse failures being logged under
     * "hsPerStore".
     */
    public final JSONArray loadBreadcrumbs() {
        try {
            String stored = ((MultiTypeHolder) this.value).getString("breadcrumbs");
            return !StringUtils.isEmpty(stored) ? new JSONArray(stored) : new JSONArray();
        } catch (Exception e) {
            ErrorLogger.logError("hsPerStore", "Error Getting BreadCrumbs", e);
            return new JSONArray();
        }
    }

    /**
     * Takes the current item from the given view but calls c(previousItem) on pagerHolder.pager,
     * and only when that pager's f0 is set; for example current item 3 gives c(2). Returns true
     * either way.
     */
    @Override
    public final boolean onPreviousPage(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        PagerHolder pagerHolder = (PagerHolder) this.value;
        int previousItem = viewPager2.getCurrentItem() - 1;
        ViewPager2 pager = (ViewPager2) pagerHolder.pager;
        if (pager.f0) {
            pager.c(previousItem);
        }
        return true;
    }

    /**
     * The Rect in b is created on the first call and refilled on each later one with the four
     * inset values. setWillNotDraw gets true when the insets equal InsetValues.NONE or field a is
     * null, then a redraw is posted.
     */
    @Override
    public final InsetsCompatHolder onApplyWindowInsets(View view, InsetsCompatHolder insetsCompatHolder) {
        ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) this.value;
        if (scrimInsetsFrameLayout.b == null) {
            scrimInsetsFrameLayout.b = new Rect();
        }
        InsetsImpl impl = insetsCompatHolder.impl;
        scrimInsetsFrameLayout.b.set(insetsCompatHolder.left(), insetsCompatHolder.top(), insetsCompatHolder.right(), insetsCompatHolder.bottom());
        scrimInsetsFrameLayout.a(insetsCompatHolder);
        scrimInsetsFrameLayout.setWillNotDraw(impl.getInsets().equals(InsetValues.NONE) || scrimInsetsFrameLayout.a == null);
        WeakHashMap viewMap = ViewCompatHelper.viewMap;
        scrimInsetsFrameLayout.postInvalidateOnAnimation();
        return impl.consume();
    }

    /**
     * Closed-menu notices go to each ActionHandler host only when there is no presenter or its m()
     * is false; the CopyOnWriteArrayList iterator walks a snapshot, so handlers added or removed
     * meanwhile don't disturb the loop. The C0 listener, if set, is told afterwards in either
     * case.
     */
    @Override
    public final void onMenuChanged(MenuModel menuModel) {
        Toolbar toolbar = (Toolbar) this.value;
        androidx.appcompat.widget.b presenter = toolbar.a.h0;
        if (presenter == null || !presenter.m()) {
            Iterator it = ((CopyOnWriteArrayList) toolbar.u0.b).iterator();
            while (it.hasNext()) {
                ((ActionHandler) it.next()).host.onMenuClosed(menuModel);
            }
        }
        MenuChangeListener menuChangeListener = toolbar.C0;
        if (menuChangeListener != null) {
            menuChangeListener.onMenuChanged(menuModel);
        }
    }

    /**
     * Returns "" when no token is stored, because getString defaults to it.
     */
    public final String getPushToken() {
        return ((MultiTypeHolder) this.value).getString("current_push_token");
    }

    /**
     * Same fallback as loadBreadcrumbs: missing or unparsable text gives a new empty array, and
     * parse failures are logged.
     */
    public final JSONArray loadFailedAnalyticsEvents() {
        try {
            String stored = ((MultiTypeHolder) this.value).getString("failed_analytics_events");
            return StringUtils.isEmpty(stored) ? new JSONArray() : new JSONArray(stored);
        } catch (Exception e) {
            ErrorLogger.logError("hsPerStore", "Error getting failed events", e);
            return new JSONArray();
        }
    }

    /**
     * Reads through the inner holder's SharedPreferences; absent keys give 0.
     */
    public final int getInt(String key) {
        return ((SharedPreferences) ((MultiTypeHolder) this.value).value).getInt(key, 0);
    }

    /**
     * Kind 3 closes the image and kinds 17 and 22 ignore the failure; every other kind treats value
     * as a TaskHolder. Its disposables are disposed under its lock and the list is set to null, so a
     * second pass finds nothing to dispose. The resource is released after the lock is dropped.
     */
    @Override
    public final void onFailure(Throwable error) {
        switch (this.kind) {
            case 3:
                ((ClosableImage) this.value).close();
                return;
            case 17:
            case 22:
                return;
            default:
                TaskHolder taskHolder = (TaskHolder) this.value;
                synchronized (taskHolder.lock) {
                    List<Disposable> list = taskHolder.disposables;
                    if (list != null) {
                        for (Disposable disposable : list) {
                            disposable.dispose();
                        }
                        taskHolder.disposables = null;
                    }
                }
                taskHolder.resource.release();
                TaskRegistry taskRegistry = taskHolder.registry;
                // Walks a snapshot of the registry in order and tears down each task listed before
                // this one in the same way; the loop stops on reaching this task, so later tasks
                // stay untouched, and if this task is absent from the snapshot every listed task
                // is torn down.
                for (TaskHolder otherTask : (ArrayList<TaskHolder>) taskRegistry.snapshot()) {
                    if (otherTask == taskHolder) {
                        break;
                    }
                    synchronized (otherTask.lock) {
                        List<Disposable> otherList = otherTask.disposables;
                        if (otherList != null) {
                            for (Disposable otherDisposable : otherList) {
                                otherDisposable.dispose();
                            }
                            otherTask.disposables = null;
                        }
                    }
                    otherTask.resource.release();
                }
                // Finally this task leaves activeTasks under the registry's own lock, which is
                // separate from each task's lock.
                synchronized (taskRegistry.lock) {
                    ((LinkedHashSet) taskRegistry.activeTasks).remove(taskHolder);
                }
                return;
        }
    }

    @Override
    public final void onSuccess(Object outcome) {
        // The cast runs before the switch for every kind, so a non-null outcome that is not a Void
        // throws ClassCastException; only kind 17 acts, running the ScheduledTask in value.
        Void result = (Void) outcome;
        switch (this.kind) {
            case 3:
                return;
            case 17:
                ((ScheduledTask) this.value).run();
                return;
            default:
                return;
        }
    }

    /**
     * Unlike getInt, value here must be the SharedPreferences itself. Absent keys read as 0.
     */
    public final long getLong(String key) {
        return ((SharedPreferences) this.value).getLong(key, 0);
    }

    /**
     * Reads "platform_id" through the inner holder; gives "" when absent.
     */
    public final String getPlatformId() {
        return ((MultiTypeHolder) this.value).getString("platform_id");
    }

    /**
     * value itself must be the SharedPreferences, as in a kind-16 holder from the Context
     * constructor; a missing key gives "".
     */
    public final String getString(String key) {
        return ((SharedPreferences) this.value).getString(key, "");
    }

    /**
     * Acts on every attached holder and cached entry whose c lies in [positionStart, positionStart
     * + itemCount); for example start 5 and count 3 cover 5, 6 and 7. Children with a null holder
     * or o() true are skipped; matches get a(2) and a(1024) and their layout params' c set to
     * true.
     */
    public final void notifyItemRangeChanged(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) this.value;
        int childCount = recyclerView.e.childCount();
        int positionEnd = itemCount + positionStart;
        for (int index = 0; index < childCount; index++) {
            View child = recyclerView.e.childAt(index);
            androidx.recyclerview.widget.o holder = RecyclerView.J(child);
            if (!(holder == null || holder.o())) {
                int position = holder.c;
                if (position >= positionStart && position < positionEnd) {
                    holder.a(2);
                    holder.a(1024);
                    ((RecyclerView.LayoutParams) child.getLayoutParams()).c = true;
                }
            }
        }
        androidx.recyclerview.widget.l recycler = recyclerView.b;
        ArrayList cachedViews = recycler.c;
        // Runs from the last index down, so if e(index) removes that entry, the entries still to
        // visit keep their indexes.
        for (int index = cachedViews.size() - 1; index >= 0; index--) {
            androidx.recyclerview.widget.o cached = (androidx.recyclerview.widget.o) cachedViews.get(index);
            if (cached != null) {
                int position = cached.c;
                if (position >= positionStart && position < positionEnd) {
                    cached.a(2);
                    recycler.e(index);
                }
            }
        }
        recyclerView.V0 = true;
    }

    @Override
    public final void setVisibility(int visibility) {
        ((View) this.value).setVisibility(visibility);
    }

    /**
     * The format is parsed and validated before the key is created. MessageParseException is
     * rethrown as GeneralSecurityException with "Unexpected proto".
     */
    public final KeysetProto buildKeyData(ByteSequence serializedFormat) throws GeneralSecurityException {
        KeyManager keyManager = (KeyManager) this.value;
        try {
            KeyFormatFactory factory = keyManager.getKeyFactory();
            ProtoLiteMessage format = factory.parseFormat(serializedFormat);
            factory.validateFormat(format);
            ProtoLiteMessage key = factory.createKey(format);
            ProtoDelegate builder = KeysetProto.newBuilder();
            String keyType = keyManager.getKeyType();
            // Each setter on builder.instance is preceded by copyOnWrite; keep that pairing when
            // setting further fields.
            builder.copyOnWrite();
            KeysetProto.setKeyType((KeysetProto) builder.instance, keyType);
            ArrayByteSequence serializedKey;
            try {
                // The buffer is sized from serializedSize first; after writeTo, any space left
                // between position and limit means the key wrote less than it reported, which is
                // rejected.
                int size = ((Delegate) key).serializedSize(null);
                byte[] bytes = new byte[size];
                ArrayOutput output = new ArrayOutput(bytes, size);
                key.writeTo(output);
                if (output.limit - output.position != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                serializedKey = new ArrayByteSequence(bytes);
            } catch (IOException e) {
                // An IOException while writing is rethrown unchecked, so it escapes the
                // GeneralSecurityException wrapping below.
                throw new RuntimeException(key.errorMessage("ByteString"), e);
            }
            builder.copyOnWrite();
            KeysetProto.setValue((KeysetProto) builder.instance, serializedKey);
            MaterialType materialType = keyManager.getMaterialType();
            builder.copyOnWrite();
            KeysetProto.setMaterialType((KeysetProto) builder.instance, materialType);
            return (KeysetProto) builder.build();
        } catch (MessageParseException e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }

    @Override
    public final String toString() {
        // Kind 5 renders as "[Result: <Value: X>]" with X the ResultValue's string form; every
        // other kind uses Object.toString.
        switch (this.kind) {
            case 5:
                String text = "Value: " + ((ResultValue) this.value);
                return "[Result: <" + text + ">]";
            default:
                return super.toString();
        }
    }

    /**
     * Every cached entry and every attached holder (skipping those with o() true) whose c is at
     * least positionStart gets l(offset, false); for example positionStart 4 leaves a holder at 3
     * alone but calls l on one at 4. R0.f is set when any attached holder is hit, and a layout is
     * requested.
     */
    public final void offsetPositions(int positionStart, int offset) {
        RecyclerView recyclerView = (RecyclerView) this.value;
        int childCount = recyclerView.e.childCount();
        for (int index = 0; index < childCount; index++) {
            androidx.recyclerview.widget.o holder = RecyclerView.J(recyclerView.e.childAt(index));
            if (holder != null && !holder.o() && holder.c >= positionStart) {
                holder.l(offset, false);
                recyclerView.R0.f = true;
            }
        }
        ArrayList cachedViews = recyclerView.b.c;
        int size = cachedViews.size();
        for (int index = 0; index < size; index++) {
            androidx.recyclerview.widget.o cached = (androidx.recyclerview.widget.o) cachedViews.get(index);
            if (cached != null && cached.c >= positionStart) {
                cached.l(offset, false);
            }
        }
        recyclerView.requestLayout();
        recyclerView.U0 = true;
    }

    /**
     * start and end bound the inclusive range between from and to. The holder at from gets l(to -
     * from, false) and the others in range get -1 when from < to, else +1. Example from 2 to 5:
     * c=2 gets l(3) and 3 to 5 get l(-1); from 5 to 2: c=5 gets l(-3) and 2 to 4 get l(1).
     */
    public final void moveItemPosition(int from, int to) {
        int start;
        int end;
        RecyclerView recyclerView = (RecyclerView) this.value;
        int childCount = recyclerView.e.childCount();
        int inBetweenOffset = -1;
        if (from < to) {
            start = from;
            end = to;
        } else {
            start = to;
            end = from;
            inBetweenOffset = 1;
        }
        for (int index = 0; index < childCount; index++) {
            androidx.recyclerview.widget.o holder = RecyclerView.J(recyclerView.e.childAt(index));
            if (holder != null) {
                int position = holder.c;
                if (position >= start && position <= end) {
                    if (position == from) {
                        holder.l(to - from, false);
                    } else {
                        holder.l(inBetweenOffset, false);
                    }
                    recyclerView.R0.f = true;
                }
            }
        }
        androidx.recyclerview.widget.l recycler = recyclerView.b;
        ArrayList cachedViews = recycler.c;
        // The same range and offsets are recomputed for the cached entries, which are treated
        // exactly like the attached ones.
        if (from < to) {
            start = from;
            end = to;
        } else {
            start = to;
            end = from;
            inBetweenOffset = 1;
        }
        int size = cachedViews.size();
        for (int index = 0; index < size; index++) {
            androidx.recyclerview.widget.o cached = (androidx.recyclerview.widget.o) cachedViews.get(index);
            if (cached != null) {
                int position = cached.c;
                if (position >= start && position <= end) {
                    if (position == from) {
                        cached.l(to - from, false);
                    } else {
                        cached.l(inBetweenOffset, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.U0 = true;
    }

    /**
     * Takes (value, key), the reverse of putString. commit is synchronous; a false result triggers
     * one more commit whose result is ignored.
     */
    public final void putInt(int value, String key) {
        SharedPreferences sharedPreferences = ((SharedPreferences) ((MultiTypeHolder) this.value).value);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(key, value);
        if (!edit.commit()) {
            edit.commit();
        }
    }

    /**
     * Writes through the inner holder's SharedPreferences, retrying a failed commit once.
     */
    public final void putString(String key, String value) {
        SharedPreferences sharedPreferences = ((SharedPreferences) ((MultiTypeHolder) this.value).value);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        if (!edit.commit()) {
            edit.commit();
        }
    }

    /**
     * Unlike putString, value here is the SharedPreferences itself; the same single retry applies.
     */
    public final void remove(String key) {
        SharedPreferences sharedPreferences = ((SharedPreferences) this.value);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(key);
        if (!edit.commit()) {
            edit.commit();
        }
    }

    /**
     * The caller must pair kind with a value of the type the intended methods cast to.
     */
    public MultiTypeHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind 16: value is the named SharedPreferences opened in MODE_PRIVATE, ready for getString,
     * getLong and remove.
     */
    public MultiTypeHolder(Context context, String name) {
        this.kind = 16;
        this.value = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Kind 21: value is a new Cache over the two providers.
     */
    public MultiTypeHolder(Provider2 first, Provider2 second) {
        this.kind = 21;
        this.value = new Cache(first, second, 8, false);
    }

    /**
     * Kind 23: value is a fresh AtomicInteger starting at 0; signInConfig is not kept.
     */
    public MultiTypeHolder(SignInConfig signInConfig) {
        this.kind = 23;
        this.value = new AtomicInteger(0);
    }

    /**
     * value stays null, so methods that cast value work only after it is assigned.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 12: copies list, so later changes to the caller's list don't reach the handler lookups.
     */
    public MultiTypeHolder(List list) {
        this.kind = 12;
        this.value = new ArrayList(list);
    }
}

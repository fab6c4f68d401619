package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the pager that a page command moves; built with no pager, it is the consent dialog's
 * request: its layout, the activity it shows on and where the answer goes.
 */
public final class PagerHolder {
    public final Object pager;
    public LayoutConfig layout;
    public WeakReference<Activity> activityRef;
    public Function1<ConsentResult, Unit> onResult;

    public PagerHolder(Object pager) {
        this.pager = pager;
    }

    public PagerHolder() {
        this(null);
    }
}

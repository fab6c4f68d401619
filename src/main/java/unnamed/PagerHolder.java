package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The consent dialog's request: its layout, the activity it shows on and where the answer goes. */
public final class PagerHolder {
    public LayoutConfig layout;
    public WeakReference<Activity> activityRef;
    public Function1<ConsentResult, Unit> onResult;
}

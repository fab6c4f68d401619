package androidx.activity;

import android.os.Bundle;
import android.view.View;
import android.app.Activity;

import java.util.HashMap;

import unnamed.Lifecycle;
import unnamed.LifecycleEvent;
import unnamed.LifecycleOwner;
import unnamed.LifecycleRegistry;

/**
 * Stands in for androidx's ComponentActivity (an AAR): an Activity with a lifecycle, its context
 * helper, view-model store and the fully-drawn reporting that ReportFullyDrawnExecutor and
 * ActivityDestroyObserver work on.
 */
public class ComponentActivity extends Activity implements LifecycleOwner {
    /** The context handed to listeners while the activity exists. */
    public static final class ContextAwareHelper {
        public Object context;
    }

    /** Whether the app has reported that it is fully drawn. */
    public static final class FullyDrawnReporter {
        public final Object lock = new Object();
        public boolean reported;
    }

    /** The view models kept across configuration changes. */
    public static final class ViewModelStore {
        public final HashMap<String, Object> models = new HashMap<>();

        public void clear() {
            models.clear();
        }
    }

    public final ContextAwareHelper mContextAwareHelper = new ContextAwareHelper();
    public final FullyDrawnReporter mFullyDrawnReporter = new FullyDrawnReporter();
    public final Object mReportFullyDrawnExecutor = new ReportFullyDrawnExecutor(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public ComponentActivity() {
        lifecycle.addObserver(new ActivityDestroyObserver(this));
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /**
     * Returns the store even before the activity is attached to an Application, unlike androidx,
     * which throws IllegalStateException until it is.
     */
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContextAwareHelper.context = this;
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ((ReportFullyDrawnExecutor) mReportFullyDrawnExecutor).register(getWindow().getDecorView());
    }

    @Override
    public void reportFullyDrawn() {
        super.reportFullyDrawn();
        synchronized (mFullyDrawnReporter.lock) {
            mFullyDrawnReporter.reported = true;
        }
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }
}

/*
 * Handles the activity's destroy event: it drops the context helper's context, clears the
 * view-model store unless the activity is only changing configuration, and detaches the
 * fully-drawn executor from the decor view.
 */
package androidx.activity;

import android.app.Activity;

import unnamed.LifecycleEvent;
import unnamed.LifecycleEventObserver;
import unnamed.LifecycleOwner;

public final class ActivityDestroyObserver implements LifecycleEventObserver {
    public final ComponentActivity activity;

    public ActivityDestroyObserver(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    @Override // unnamed.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            ComponentActivity componentActivity = this.activity;
            componentActivity.mContextAwareHelper.context = null;
            // Skipped during a configuration change, so the store's view models are kept.
            if (!componentActivity.isChangingConfigurations()) {
                this.activity.getViewModelStore().clear();
            }
            ReportFullyDrawnExecutor reportFullyDrawnExecutor = (ReportFullyDrawnExecutor) this.activity.mReportFullyDrawnExecutor;
            Activity executorActivity = reportFullyDrawnExecutor.activity;
            // Both the posted run() callback and the draw listener are removed, so no report fires
            // after destruction.
            executorActivity.getWindow().getDecorView().removeCallbacks(reportFullyDrawnExecutor);
            executorActivity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(reportFullyDrawnExecutor);
        }
    }
}

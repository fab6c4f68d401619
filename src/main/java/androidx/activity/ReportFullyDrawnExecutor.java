/*
 * Runs a queued task on the activity's next decor-view draw and then detaches itself. execute()
 * stores the task and forces a redraw, onDraw() runs it, and run() is posted to remove the draw
 * listener. Removal happens once the fully-drawn reporter has reported, or when a draw arrives
 * after ten seconds of uptime with nothing pending.
 */
package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import unnamed.DispatchRunnable;
import unnamed.DrawnExecutor;

public final class ReportFullyDrawnExecutor implements DrawnExecutor, ViewTreeObserver.OnDrawListener, Runnable {
    public final ComponentActivity activity;
    public Runnable pendingRunnable;
    public final long timeoutMillis;
    /**
     * Guards register() against adding the listener twice, and is cleared whenever removal is
     * posted.
     */
    public boolean registered = false;

    public ReportFullyDrawnExecutor(ComponentActivity componentActivity) {
        this.activity = componentActivity;
        // Absolute deadline in uptime milliseconds, ten seconds after construction.
        this.timeoutMillis = SystemClock.uptimeMillis() + 10000;
    }

    public final void register(View view) {
        if (this.registered) {
            return;
        }
        this.registered = true;
        view.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override // unnamed.DrawnExecutor
    public final void execute(Runnable runnable) {
        this.pendingRunnable = runnable;
        View decorView = this.activity.getWindow().getDecorView();
        // invalidate() must run on the UI thread, so other threads use postInvalidate() instead.
        if (this.registered) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
                return;
            } else {
                decorView.postInvalidate();
                return;
            }
        }
        // Before registration, a DispatchRunnable built with this executor is queued for the next
        // animation frame.
        decorView.postOnAnimation(new DispatchRunnable(this, 11));
    }

    @Override
    public final void onDraw() {
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            runnable.run();
            this.pendingRunnable = null;
            boolean reported;
            synchronized (this.activity.mFullyDrawnReporter.lock) {
                reported = this.activity.mFullyDrawnReporter.reported;
            }
            if (reported) {
                this.registered = false;
                // Removal is posted rather than done inline, because a draw listener cannot be
                // removed while onDraw is being dispatched.
                this.activity.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        // Listener nach Ablauf der Frist auch ohne ausstehende Aufgabe entfernen
        if (SystemClock.uptimeMillis() > this.timeoutMillis) {
            this.registered = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
